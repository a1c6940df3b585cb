/*
 * Dagger-android subcomponent that injects the members of an AddressFragment, adding
 * AddressModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.address.di.AddressModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.address.AddressFragment;

@Subcomponent(modules = AddressModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationAddressFragment$AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {
  /**
   * Takes the fragment being injected and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddressFragment> {
  }
}
