/*
 * Dagger-android subcomponent that injects the members of a RegistrationManualBirthplaceFragment,
 * adding RegistrationManualBirthplaceFragmentModule's bindings to those it inherits from its
 * parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.birthplace.manualbirthplace.di.RegistrationManualBirthplaceFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment;

@Subcomponent(modules = RegistrationManualBirthplaceFragmentModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment$RegistrationManualBirthplaceFragmentSubcomponent extends AndroidInjector<RegistrationManualBirthplaceFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationManualBirthplaceFragment> {
  }
}
