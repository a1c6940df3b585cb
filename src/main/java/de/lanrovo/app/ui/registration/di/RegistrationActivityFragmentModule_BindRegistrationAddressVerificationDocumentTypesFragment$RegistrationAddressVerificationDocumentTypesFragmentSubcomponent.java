/*
 * Dagger-android subcomponent that injects the members of a
 * RegistrationAddressVerificationDocumentTypesFragment, combining
 * RegistrationAddressVerificationDocumentTypesModule's bindings with those it inherits from its
 * parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.addressverification.documenttypes.di.RegistrationAddressVerificationDocumentTypesModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment;

@Subcomponent(modules = RegistrationAddressVerificationDocumentTypesModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentTypesFragment$RegistrationAddressVerificationDocumentTypesFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentTypesFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside the subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentTypesFragment> {
  }
}
