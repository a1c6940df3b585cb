package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment;

/**
 * Injector for RegistrationAddressVerificationDocumentDateFragment; its Factory creates one
 * injector for each fragment instance passed in.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentDateFragment$RegistrationAddressVerificationDocumentDateFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentDateFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentDateFragment> {
  }
}
