package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.pin.RegistrationPinFragment;

/**
 * Injector for RegistrationPinFragment; its Factory creates one injector for each fragment.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationPinFragment$RegistrationPinFragmentSubcomponent extends AndroidInjector<RegistrationPinFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationPinFragment> {
  }
}
