/*
 * Dagger subcomponent that injects a KycIntroActivity from KycIntroActivityModule's bindings. The
 * Android injector builds it for a given activity through its nested Factory.
 */
package de.lanrovo.kyc.webid.di;

import de.lanrovo.kyc.webid.intro.di.KycIntroActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.intro.KycIntroActivity;

@Subcomponent(modules = KycIntroActivityModule.class)
public interface KycWebIdActivitiesModule_BindKycIntroActivity$KycIntroActivitySubcomponent extends AndroidInjector<KycIntroActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KycIntroActivity> {
    }
}
