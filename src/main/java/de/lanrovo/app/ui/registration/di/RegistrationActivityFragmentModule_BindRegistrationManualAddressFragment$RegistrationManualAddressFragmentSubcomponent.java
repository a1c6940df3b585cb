/*
 * Dagger-android subcomponent that injects the members of a RegistrationManualAddressFragment,
 * adding RegistrationManualAddressModule's bindings to those it inherits from its parent
 * component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment;

@Subcomponent(modules = RegistrationManualAddressModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment$RegistrationManualAddressFragmentSubcomponent extends AndroidInjector<RegistrationManualAddressFragment> {
  /**
   * Takes the fragment instance and returns the injector bound to it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationManualAddressFragment> {
  }
}
