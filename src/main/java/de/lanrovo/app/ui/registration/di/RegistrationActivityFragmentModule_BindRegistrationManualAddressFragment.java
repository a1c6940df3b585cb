/*
 * Maps RegistrationManualAddressFragment to its injector factory in the registration graph. It is
 * a separate class from AddressFragment, so each fragment resolves through its own map entry.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment;

/**
 * Maps RegistrationManualAddressFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment$RegistrationManualAddressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment$RegistrationManualAddressFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment {
  /**
   * The private constructor means Dagger uses only this module's abstract binding and never
   * instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment() {
  }

  /**
   * The subcomponent's Factory is served under the manual-address fragment's exact class, and that
   * entry is the one read when this fragment is injected. A duplicate key in the map fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationManualAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment$RegistrationManualAddressFragmentSubcomponent.Factory builder);
}
