package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment;

/**
 * Injector for RegistrationBirthdateFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment$RegistrationBirthdateFragmentSubcomponent extends AndroidInjector<RegistrationBirthdateFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationBirthdateFragment> {
  }
}
