package de.lanrovo.app.ui.settings.taxoverview.di;

import dagger.Module;

/**
 * The injectors that TaxOverviewActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment.class
})
public abstract class TaxOverviewActivityFragmentModule {
  private TaxOverviewActivityFragmentModule() {
  }
}
