/*
 * Declares a Dagger Android subcomponent that injects a ChangeTaxResidenciesFragment using
 * ChangeTaxResidenciesFragmentModule. Its nested Factory, marked @Subcomponent.Factory, creates
 * the subcomponent for a given fragment.
 */
package de.lanrovo.app.ui.settings.taxresidencies.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesFragment;

@Subcomponent(modules = ChangeTaxResidenciesFragmentModule.class)
public interface ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment$ChangeTaxResidenciesFragmentSubcomponent extends AndroidInjector<ChangeTaxResidenciesFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesFragment> {
  }
}
