/*
 * Declares the Dagger subcomponent that injects a ChangeTaxResidenciesActivity. It installs
 * ChangeTaxResidenciesActivityFragmentModule so its bindings become available, and the nested
 * Factory builds an injector for the activity instance passed to create.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.taxresidencies.di.ChangeTaxResidenciesActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesActivity;

@Subcomponent(modules = ChangeTaxResidenciesActivityFragmentModule.class)
public interface BuildersModule_BindChangeTaxResidenciesActivity$ChangeTaxResidenciesActivitySubcomponent extends AndroidInjector<ChangeTaxResidenciesActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesActivity> {
  }
}
