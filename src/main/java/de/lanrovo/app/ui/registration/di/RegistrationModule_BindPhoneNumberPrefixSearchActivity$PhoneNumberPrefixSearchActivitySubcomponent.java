package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchActivity;

/**
 * Injector for PhoneNumberPrefixSearchActivity; its Factory creates one injector for each activity
 * instance.
 */
public interface RegistrationModule_BindPhoneNumberPrefixSearchActivity$PhoneNumberPrefixSearchActivitySubcomponent extends AndroidInjector<PhoneNumberPrefixSearchActivity> {
  interface Factory extends AndroidInjector.Factory<PhoneNumberPrefixSearchActivity> {
  }
}
