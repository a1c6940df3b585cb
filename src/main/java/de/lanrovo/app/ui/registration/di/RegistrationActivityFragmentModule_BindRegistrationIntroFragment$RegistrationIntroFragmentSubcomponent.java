/*
 * Dagger-android subcomponent that injects the members of a RegistrationIntroFragment, adding
 * RegistrationIntroModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.intro.RegistrationIntroModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment;

@Subcomponent(modules = RegistrationIntroModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationIntroFragment$RegistrationIntroFragmentSubcomponent extends AndroidInjector<RegistrationIntroFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationIntroFragment> {
  }
}
