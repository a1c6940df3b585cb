package de.lanrovo.app.ui.settings.pin.di;

import dagger.Module;

/**
 * The injectors that ChangePinActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangePinActivityFragmentModule_BindChangeCurrentPinFragment.class,
    ChangePinActivityFragmentModule_BindChangePinConfirmFragment.class,
    ChangePinActivityFragmentModule_BindChangePinFragment.class
})
public abstract class ChangePinActivityFragmentModule {
  private ChangePinActivityFragmentModule() {
  }
}
