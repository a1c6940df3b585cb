package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment;

/**
 * Injector for RegistrationAddressVerificationDocumentUploadFragment; its Factory creates one
 * injector for each fragment instance passed in.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentUploadFragment$RegistrationAddressVerificationDocumentUploadFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentUploadFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentUploadFragment> {
  }
}
