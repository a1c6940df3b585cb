/*
 * Declares a Dagger subcomponent that injects the add-tax-residency registration fragment with the
 * bindings from RegistrationAddResidencyModule. Its nested Factory creates a subcomponent from a
 * given fragment instance.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di;

import de.lanrovo.app.ui.shared.addtaxresidency.RegistrationAddResidencyModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.addtaxresidency.RegistrationAddTaxResidencyFragment;

@Subcomponent(modules = RegistrationAddResidencyModule.class)
public interface RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment$RegistrationAddTaxResidencyFragmentSubcomponent extends AndroidInjector<RegistrationAddTaxResidencyFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationAddTaxResidencyFragment> {
  }
}
