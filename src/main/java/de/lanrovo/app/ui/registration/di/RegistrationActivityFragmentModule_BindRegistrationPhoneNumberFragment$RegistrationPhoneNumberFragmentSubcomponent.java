/*
 * Dagger-android subcomponent that injects the members of a RegistrationPhoneNumberFragment,
 * adding RegistrationPhoneNumberModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment;

@Subcomponent(modules = RegistrationPhoneNumberModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment$RegistrationPhoneNumberFragmentSubcomponent extends AndroidInjector<RegistrationPhoneNumberFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationPhoneNumberFragment> {
  }
}
