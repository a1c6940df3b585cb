package de.lanrovo.kyc.fourthline.di;

import dagger.Module;

/**
 * The injectors that KycFourthlineActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    KycFourthlineActivitiesModule_BindIntroActivity.class,
    KycFourthlineActivitiesModule_BindPermissionActivity.class,
    KycFourthlineActivitiesModule_BindTrackingFragment.class
})
public abstract class KycFourthlineActivitiesModule {
  private KycFourthlineActivitiesModule() {
  }
}
