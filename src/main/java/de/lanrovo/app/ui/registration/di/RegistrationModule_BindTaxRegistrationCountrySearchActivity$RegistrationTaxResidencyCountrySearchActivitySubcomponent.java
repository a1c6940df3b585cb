package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di.RegistrationTaxResidencyCountrySearchActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.RegistrationTaxResidencyCountrySearchActivity;

/**
 * Subcomponent that injects RegistrationTaxResidencyCountrySearchActivity. It is created per
 * activity through its nested Factory.
 */
@Subcomponent(modules = RegistrationTaxResidencyCountrySearchActivityFragmentModule.class)
public interface RegistrationModule_BindTaxRegistrationCountrySearchActivity$RegistrationTaxResidencyCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationTaxResidencyCountrySearchActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationTaxResidencyCountrySearchActivity> {
  }
}
