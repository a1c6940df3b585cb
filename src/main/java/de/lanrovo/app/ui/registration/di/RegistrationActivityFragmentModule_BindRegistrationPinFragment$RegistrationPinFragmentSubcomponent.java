/*
 * Dagger-android subcomponent that injects the members of a RegistrationPinFragment, adding
 * RegistrationPinFragmentModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.pin.di.RegistrationPinFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.pin.RegistrationPinFragment;

@Subcomponent(modules = RegistrationPinFragmentModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationPinFragment$RegistrationPinFragmentSubcomponent extends AndroidInjector<RegistrationPinFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationPinFragment> {
  }
}
