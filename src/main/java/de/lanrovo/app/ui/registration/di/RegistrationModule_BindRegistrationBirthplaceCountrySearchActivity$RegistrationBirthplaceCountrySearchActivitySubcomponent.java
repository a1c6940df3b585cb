package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.RegistrationBirthplaceCountrySearchActivity;

/**
 * Injector for RegistrationBirthplaceCountrySearchActivity; its Factory creates one injector for
 * each activity instance passed in.
 */
public interface RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity$RegistrationBirthplaceCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationBirthplaceCountrySearchActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationBirthplaceCountrySearchActivity> {
  }
}
