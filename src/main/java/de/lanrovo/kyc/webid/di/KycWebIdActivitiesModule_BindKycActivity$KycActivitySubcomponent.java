package de.lanrovo.kyc.webid.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.KycActivity;

/**
 * Injector for KycActivity; its Factory builds one from each activity instance.
 */
public interface KycWebIdActivitiesModule_BindKycActivity$KycActivitySubcomponent extends AndroidInjector<KycActivity> {
    interface Factory extends AndroidInjector.Factory<KycActivity> {
    }
}
