package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment;

/**
 * Injector for RegistrationIntroFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationIntroFragment$RegistrationIntroFragmentSubcomponent extends AndroidInjector<RegistrationIntroFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationIntroFragment> {
  }
}
