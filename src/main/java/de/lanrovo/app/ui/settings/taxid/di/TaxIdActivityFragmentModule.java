package de.lanrovo.app.ui.settings.taxid.di;

import dagger.Module;

/**
 * The injectors that TaxIdActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    TaxIdActivityFragmentModule_BindTaxIdFragment.class
})
public abstract class TaxIdActivityFragmentModule {
  private TaxIdActivityFragmentModule() {
  }
}
