package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment;

/**
 * Injector for RegistrationSoftFlaggedFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment$RegistrationSoftFlaggedFragmentSubcomponent extends AndroidInjector<RegistrationSoftFlaggedFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationSoftFlaggedFragment> {
  }
}
