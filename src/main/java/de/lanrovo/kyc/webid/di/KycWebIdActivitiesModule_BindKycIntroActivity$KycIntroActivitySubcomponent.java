package de.lanrovo.kyc.webid.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.intro.KycIntroActivity;

/**
 * Injector for KycIntroActivity; its Factory builds one from each activity instance.
 */
public interface KycWebIdActivitiesModule_BindKycIntroActivity$KycIntroActivitySubcomponent extends AndroidInjector<KycIntroActivity> {
    interface Factory extends AndroidInjector.Factory<KycIntroActivity> {
    }
}
