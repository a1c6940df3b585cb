package de.lanrovo.app.ui.settings.taxresidencies.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesFragment;

/**
 * Injector for ChangeTaxResidenciesFragment; its Factory creates one for each fragment instance
 * being injected.
 */
public interface ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment$ChangeTaxResidenciesFragmentSubcomponent extends AndroidInjector<ChangeTaxResidenciesFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesFragment> {
  }
}
