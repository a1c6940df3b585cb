package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.address.AddressFragment;

/**
 * Injector for AddressFragment; its Factory creates one injector for each fragment.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationAddressFragment$AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {
  interface Factory extends AndroidInjector.Factory<AddressFragment> {
  }
}
