package de.lanrovo.app.ui.settings.selectcountry.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchFragment;

/**
 * Injector for ChangeTaxResidenciesSearchFragment; its Factory creates one for each fragment
 * instance that gets injected.
 */
public interface ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment$ChangeTaxResidenciesSearchFragmentSubcomponent extends AndroidInjector<ChangeTaxResidenciesSearchFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesSearchFragment> {
  }
}
