package de.lanrovo.app.ui.settings.taxresidencies.di;

import dagger.Module;

/**
 * The injectors that ChangeTaxResidenciesActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment.class
})
public abstract class ChangeTaxResidenciesActivityFragmentModule {
  private ChangeTaxResidenciesActivityFragmentModule() {
  }
}
