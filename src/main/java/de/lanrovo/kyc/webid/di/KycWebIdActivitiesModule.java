package de.lanrovo.kyc.webid.di;

import dagger.Module;

/**
 * The injectors that KycWebIdActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    KycWebIdActivitiesModule_BindKycActivity.class,
    KycWebIdActivitiesModule_BindKycCheckActivity.class,
    KycWebIdActivitiesModule_BindKycIntroActivity.class,
    KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment.class
})
public abstract class KycWebIdActivitiesModule {
  private KycWebIdActivitiesModule() {
  }
}
