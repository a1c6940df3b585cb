package de.lanrovo.app.ui.settings.currenttaxid.di;

import dagger.Module;

/**
 * The injectors that CurrentTaxIdActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment.class
})
public abstract class CurrentTaxIdActivityFragmentModule {
  private CurrentTaxIdActivityFragmentModule() {
  }
}
