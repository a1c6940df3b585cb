/*
 * One of the three modules that ChangeAddressActivityFragmentModule includes. It registers
 * AddressFragment, a class from the registration package, so the same component can inject it.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.address.AddressFragment;

/**
 * Maps AddressFragment to the factory of its injector, ChangeAddressActivityFragmentModule_BindAddressFragment$AddressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeAddressActivityFragmentModule_BindAddressFragment$AddressFragmentSubcomponent.class)
public abstract class ChangeAddressActivityFragmentModule_BindAddressFragment {
  /**
   * The constructor is private because the module is annotations only.
   */
  private ChangeAddressActivityFragmentModule_BindAddressFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeAddressActivityFragmentModule_BindAddressFragment$AddressFragmentSubcomponent.Factory builder);
}
