/*
 * Declares an injector for ChangeTaxResidenciesSearchFragment that installs the nested
 * ChangeTaxResidenciesSearchFragmentModule, whose view model binding the matching factory in this
 * package wraps.
 */
package de.lanrovo.app.ui.settings.selectcountry.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchFragment;

@Subcomponent(modules = ChangeTaxResidenciesSearchActivityFragmentModule.ChangeTaxResidenciesSearchFragmentModule.class)
public interface ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment$ChangeTaxResidenciesSearchFragmentSubcomponent extends AndroidInjector<ChangeTaxResidenciesSearchFragment> {
  /**
   * Creates the injector for a single fragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesSearchFragment> {
  }
}
