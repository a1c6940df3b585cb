package de.lanrovo.kyc.webid.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.check.KycCheckActivity;

/**
 * Injector for KycCheckActivity; its Factory builds one from each activity instance.
 */
public interface KycWebIdActivitiesModule_BindKycCheckActivity$KycCheckActivitySubcomponent extends AndroidInjector<KycCheckActivity> {
    interface Factory extends AndroidInjector.Factory<KycCheckActivity> {
    }
}
