package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.RegistrationTaxResidencyCountrySearchActivity;

/**
 * Subcomponent that injects RegistrationTaxResidencyCountrySearchActivity. It is created per
 * activity through its nested Factory.
 */
public interface RegistrationModule_BindTaxRegistrationCountrySearchActivity$RegistrationTaxResidencyCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationTaxResidencyCountrySearchActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationTaxResidencyCountrySearchActivity> {
  }
}
