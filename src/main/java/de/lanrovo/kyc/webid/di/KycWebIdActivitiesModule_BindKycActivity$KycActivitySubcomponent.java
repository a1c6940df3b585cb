/*
 * Dagger subcomponent that injects a KycActivity using KycActivityModule's bindings; its Factory
 * creates it for a given activity instance.
 */
package de.lanrovo.kyc.webid.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.KycActivity;

@Subcomponent(modules = KycActivityModule.class)
public interface KycWebIdActivitiesModule_BindKycActivity$KycActivitySubcomponent extends AndroidInjector<KycActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KycActivity> {
    }
}
