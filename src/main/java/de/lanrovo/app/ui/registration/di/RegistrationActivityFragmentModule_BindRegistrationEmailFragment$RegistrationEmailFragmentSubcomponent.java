package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.email.RegistrationEmailFragment;

/**
 * Injector for RegistrationEmailFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationEmailFragment$RegistrationEmailFragmentSubcomponent extends AndroidInjector<RegistrationEmailFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationEmailFragment> {
  }
}
