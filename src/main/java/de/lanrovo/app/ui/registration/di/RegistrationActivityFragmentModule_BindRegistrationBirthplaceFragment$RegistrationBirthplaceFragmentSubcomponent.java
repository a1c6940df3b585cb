package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment;

/**
 * Injector for RegistrationBirthplaceFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment$RegistrationBirthplaceFragmentSubcomponent extends AndroidInjector<RegistrationBirthplaceFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationBirthplaceFragment> {
  }
}
