package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Module;

/**
 * The injectors that ChangeAddressActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangeAddressActivityFragmentModule_BindAddressFragment.class,
    ChangeAddressActivityFragmentModule_BindChangeAddressFragment.class,
    ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment.class
})
public abstract class ChangeAddressActivityFragmentModule {
  private ChangeAddressActivityFragmentModule() {
  }
}
