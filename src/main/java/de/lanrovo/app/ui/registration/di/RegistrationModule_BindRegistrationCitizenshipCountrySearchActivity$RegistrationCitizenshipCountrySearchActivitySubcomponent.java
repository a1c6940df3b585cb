package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.RegistrationCitizenshipCountrySearchActivity;

/**
 * Dagger subcomponent that injects RegistrationCitizenshipCountrySearchActivity. Its nested
 * Factory builds one for each activity instance.
 */
public interface RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity$RegistrationCitizenshipCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationCitizenshipCountrySearchActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipCountrySearchActivity> {
  }
}
