package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment;

/**
 * Injector for RegistrationPhoneNumberFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment$RegistrationPhoneNumberFragmentSubcomponent extends AndroidInjector<RegistrationPhoneNumberFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationPhoneNumberFragment> {
  }
}
