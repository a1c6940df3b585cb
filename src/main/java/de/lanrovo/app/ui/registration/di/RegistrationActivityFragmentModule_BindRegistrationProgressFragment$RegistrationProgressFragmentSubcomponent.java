package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment;

/**
 * Injector for RegistrationProgressFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationProgressFragment$RegistrationProgressFragmentSubcomponent extends AndroidInjector<RegistrationProgressFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationProgressFragment> {
  }
}
