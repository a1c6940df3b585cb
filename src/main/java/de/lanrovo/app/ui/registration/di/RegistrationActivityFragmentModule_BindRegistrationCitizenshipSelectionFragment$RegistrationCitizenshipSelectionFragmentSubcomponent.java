/*
 * Dagger-android subcomponent that injects the members of a
 * RegistrationCitizenshipSelectionFragment, adding
 * RegistrationCitizenshipSelectionFragmentModule's bindings to those it inherits from its parent
 * component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.citizenship.citizenshipselection.di.RegistrationCitizenshipSelectionFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenshipselection.RegistrationCitizenshipSelectionFragment;

@Subcomponent(modules = RegistrationCitizenshipSelectionFragmentModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment$RegistrationCitizenshipSelectionFragmentSubcomponent extends AndroidInjector<RegistrationCitizenshipSelectionFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside the subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipSelectionFragment> {
  }
}
