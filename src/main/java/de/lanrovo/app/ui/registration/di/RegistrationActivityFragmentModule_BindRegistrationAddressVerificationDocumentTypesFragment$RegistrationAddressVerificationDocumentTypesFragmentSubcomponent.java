package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment;

/**
 * Injector for RegistrationAddressVerificationDocumentTypesFragment; its Factory creates one
 * injector for each fragment instance passed in.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentTypesFragment$RegistrationAddressVerificationDocumentTypesFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentTypesFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentTypesFragment> {
  }
}
