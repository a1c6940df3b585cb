package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment;

/**
 * Injector for RegistrationExperienceFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationExperienceFragment$RegistrationExperienceFragmentSubcomponent extends AndroidInjector<RegistrationExperienceFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationExperienceFragment> {
  }
}
