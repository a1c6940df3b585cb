package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchActivity;

/**
 * Subcomponent that injects RegistrationCountrySearchActivity. The nested Factory creates it for
 * each activity instance.
 */
public interface RegistrationModule_BindRegistrationCountrySearchActivity$RegistrationCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationCountrySearchActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationCountrySearchActivity> {
  }
}
