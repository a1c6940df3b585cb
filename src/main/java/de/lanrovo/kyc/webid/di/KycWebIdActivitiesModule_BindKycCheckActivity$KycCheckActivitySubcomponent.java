/*
 * Dagger subcomponent that injects a KycCheckActivity from KycCheckActivityModule's bindings. The
 * Android injector builds it for a given activity through its nested Factory.
 */
package de.lanrovo.kyc.webid.di;

import de.lanrovo.kyc.webid.check.di.KycCheckActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.check.KycCheckActivity;

@Subcomponent(modules = KycCheckActivityModule.class)
public interface KycWebIdActivitiesModule_BindKycCheckActivity$KycCheckActivitySubcomponent extends AndroidInjector<KycCheckActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KycCheckActivity> {
    }
}
