/*
 * Registers the injector factory for AddressFragment with the registration graph. Injecting that
 * fragment looks up its class and builds a new subcomponent from the bound factory to fill its
 * fields.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.address.AddressFragment;

/**
 * Maps AddressFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationAddressFragment$AddressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationAddressFragment$AddressFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationAddressFragment {
  /**
   * This module is never instantiated; Dagger uses only its abstract binding.
   */
  private RegistrationActivityFragmentModule_BindRegistrationAddressFragment() {
  }

  /**
   * Keyed by AddressFragment.class, so only that exact class resolves here, not its subclasses. A
   * duplicate key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationAddressFragment$AddressFragmentSubcomponent.Factory builder);
}
