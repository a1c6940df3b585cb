package de.lanrovo.app.ui.reset.pin.di;

import dagger.Module;

/**
 * The injectors that ResetPinActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment.class,
    ResetPinActivityFragmentModule_BindPinResetSuccessFragment.class,
    ResetPinActivityFragmentModule_BindRegistrationPukFragment.class,
    ResetPinActivityFragmentModule_BindResetPinConfirmFragment.class,
    ResetPinActivityFragmentModule_BindResetPinFragment.class
})
public abstract class ResetPinActivityFragmentModule {
  private ResetPinActivityFragmentModule() {
  }
}
