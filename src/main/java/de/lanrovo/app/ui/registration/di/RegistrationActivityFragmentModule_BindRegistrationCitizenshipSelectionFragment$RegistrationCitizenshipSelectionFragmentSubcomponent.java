package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenshipselection.RegistrationCitizenshipSelectionFragment;

/**
 * Injector for RegistrationCitizenshipSelectionFragment; its Factory creates one injector for each
 * fragment instance passed in.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment$RegistrationCitizenshipSelectionFragmentSubcomponent extends AndroidInjector<RegistrationCitizenshipSelectionFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipSelectionFragment> {
  }
}
