package de.lanrovo.app.ui.savingsplansearch.di;

import dagger.Module;

/**
 * The injectors that SavingsPlanSearchActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    SavingsPlanSearchActivityModule_SearchResultsFragment.class
})
public abstract class SavingsPlanSearchActivityModule {
  private SavingsPlanSearchActivityModule() {
  }
}
