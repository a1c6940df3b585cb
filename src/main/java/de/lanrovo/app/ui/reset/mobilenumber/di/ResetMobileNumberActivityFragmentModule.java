package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Module;

/**
 * The injectors that ResetMobileNumberActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment.class,
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment.class,
    ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment.class,
    ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment.class
})
public abstract class ResetMobileNumberActivityFragmentModule {
  private ResetMobileNumberActivityFragmentModule() {
  }
}
