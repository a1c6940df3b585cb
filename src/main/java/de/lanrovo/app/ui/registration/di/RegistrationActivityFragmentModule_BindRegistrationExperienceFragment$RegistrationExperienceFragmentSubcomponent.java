/*
 * Dagger-android subcomponent that injects the members of a RegistrationExperienceFragment, adding
 * RegistrationExperienceModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.experience.di.RegistrationExperienceModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment;

@Subcomponent(modules = RegistrationExperienceModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationExperienceFragment$RegistrationExperienceFragmentSubcomponent extends AndroidInjector<RegistrationExperienceFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationExperienceFragment> {
  }
}
