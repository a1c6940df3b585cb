/*
 * Declares the Dagger subcomponent that injects a ChangeTaxResidenciesSearchActivity. It installs
 * two modules, and both contribute bindings to the same graph, so Dagger reports an error if the
 * two bind the same key. The nested Factory creates the injector for a given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.selectcountry.di.ChangeTaxResidenciesSearchActivityFragmentModule;
import de.lanrovo.app.ui.settings.selectcountry.di.ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchActivity;

/**
 * Both module classes are listed here. Removing the second one drops every binding it declares
 * from this subcomponent.
 */
@Subcomponent(modules = {ChangeTaxResidenciesSearchActivityFragmentModule.class, ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment.class})
public interface BuildersModule_BindChangeCountrySearchActivity$ChangeTaxResidenciesSearchActivitySubcomponent extends AndroidInjector<ChangeTaxResidenciesSearchActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxResidenciesSearchActivity> {
  }
}
