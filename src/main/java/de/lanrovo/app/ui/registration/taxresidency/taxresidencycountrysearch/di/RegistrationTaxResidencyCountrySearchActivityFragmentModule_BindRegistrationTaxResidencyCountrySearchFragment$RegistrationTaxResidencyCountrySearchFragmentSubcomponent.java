/*
 * Declares a Dagger subcomponent that injects the tax residency country search fragment. Its
 * bindings come from the nested fragment module of the activity-level module. Its Factory creates
 * one subcomponent from a given fragment instance.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.RegistrationTaxResidencyCountrySearchFragment;

@Subcomponent(modules = RegistrationTaxResidencyCountrySearchActivityFragmentModule.RegistrationTaxResidencyCountrySearchFragmentModule.class)
public interface RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationTaxResidencyCountrySearchFragment$RegistrationTaxResidencyCountrySearchFragmentSubcomponent extends AndroidInjector<RegistrationTaxResidencyCountrySearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationTaxResidencyCountrySearchFragment> {
  }
}
