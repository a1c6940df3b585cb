/*
 * Dagger-android subcomponent that injects the members of a RegistrationBirthdateFragment, adding
 * RegistrationBirthdateModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.birthdate.di.RegistrationBirthdateModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment;

@Subcomponent(modules = RegistrationBirthdateModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment$RegistrationBirthdateFragmentSubcomponent extends AndroidInjector<RegistrationBirthdateFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationBirthdateFragment> {
  }
}
