/*
 * Dagger-android subcomponent that injects the members of a
 * RegistrationAddressVerificationDocumentDateFragment, combining
 * RegistrationAddressVerificationDocumentDateModule's bindings with those it inherits from its
 * parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.addressverification.documentdate.di.RegistrationAddressVerificationDocumentDateModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment;

@Subcomponent(modules = RegistrationAddressVerificationDocumentDateModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentDateFragment$RegistrationAddressVerificationDocumentDateFragmentSubcomponent extends AndroidInjector<RegistrationAddressVerificationDocumentDateFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside the subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationAddressVerificationDocumentDateFragment> {
  }
}
