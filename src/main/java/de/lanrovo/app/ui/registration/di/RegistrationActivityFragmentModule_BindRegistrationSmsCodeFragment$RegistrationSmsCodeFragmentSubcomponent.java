package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.smscode.RegistrationSmsCodeFragment;

/**
 * Injector for RegistrationSmsCodeFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment$RegistrationSmsCodeFragmentSubcomponent extends AndroidInjector<RegistrationSmsCodeFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationSmsCodeFragment> {
  }
}
