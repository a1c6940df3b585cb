/*
 * Dagger-android subcomponent that injects the members of a RegistrationPinConfirmFragment, adding
 * RegistrationPinConfirmFragmentModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.pin.di.RegistrationPinConfirmFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.pin.RegistrationPinConfirmFragment;

@Subcomponent(modules = RegistrationPinConfirmFragmentModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment$RegistrationPinConfirmFragmentSubcomponent extends AndroidInjector<RegistrationPinConfirmFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationPinConfirmFragment> {
  }
}
