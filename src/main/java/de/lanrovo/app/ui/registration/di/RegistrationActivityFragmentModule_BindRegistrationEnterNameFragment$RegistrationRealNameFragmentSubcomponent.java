package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment;

/**
 * Injector for RegistrationRealNameFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment$RegistrationRealNameFragmentSubcomponent extends AndroidInjector<RegistrationRealNameFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationRealNameFragment> {
  }
}
