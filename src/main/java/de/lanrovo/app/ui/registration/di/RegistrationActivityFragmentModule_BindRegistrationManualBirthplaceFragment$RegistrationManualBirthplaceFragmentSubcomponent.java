package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment;

/**
 * Injector for RegistrationManualBirthplaceFragment; its Factory creates one injector for each
 * fragment instance passed in.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment$RegistrationManualBirthplaceFragmentSubcomponent extends AndroidInjector<RegistrationManualBirthplaceFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationManualBirthplaceFragment> {
  }
}
