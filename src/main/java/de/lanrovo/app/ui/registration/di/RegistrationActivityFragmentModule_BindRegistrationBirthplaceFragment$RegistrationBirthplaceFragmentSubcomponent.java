/*
 * Dagger-android subcomponent that injects the members of a RegistrationBirthplaceFragment, adding
 * RegistrationBirthplaceModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.birthplace.birthplace.di.RegistrationBirthplaceModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment;

@Subcomponent(modules = RegistrationBirthplaceModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment$RegistrationBirthplaceFragmentSubcomponent extends AndroidInjector<RegistrationBirthplaceFragment> {
  /**
   * Takes the fragment instance and returns the injector bound to it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationBirthplaceFragment> {
  }
}
