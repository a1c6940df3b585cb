package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Module;

/**
 * The injectors that ChangeMobileNumberActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment.class,
    ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment.class
})
public abstract class ChangeMobileNumberActivityFragmentModule {
  private ChangeMobileNumberActivityFragmentModule() {
  }
}
