package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.pin.RegistrationPinConfirmFragment;

/**
 * Injector for RegistrationPinConfirmFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment$RegistrationPinConfirmFragmentSubcomponent extends AndroidInjector<RegistrationPinConfirmFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationPinConfirmFragment> {
  }
}
