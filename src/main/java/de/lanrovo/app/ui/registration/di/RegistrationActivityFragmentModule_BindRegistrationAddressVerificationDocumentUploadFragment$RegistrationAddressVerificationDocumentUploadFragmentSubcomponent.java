/*
 * Dagger-android subcomponent that injects the members of a
 * RegistrationAddressVerificationDocumentUploadFragment, combining
 * RegistrationAddressVerificationDocumentUploadModule's bindings with those it inherits from its
 * parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.addressverification.documentupload.di.RegistrationAddressVerificationDocumentUploadModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment;

@Subcomponent(modules = RegistrationAddressVerificationDocumentUploadModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentUploadFragment$RegistrationAddressVerificationDocumentUploadFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentUploadFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside the subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentUploadFragment> {
  }
}
