package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment;

/**
 * Injector for RegistrationManualAddressFragment; its Factory creates one injector for each
 * fragment instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment$RegistrationManualAddressFragmentSubcomponent extends AndroidInjector<RegistrationManualAddressFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationManualAddressFragment> {
  }
}
