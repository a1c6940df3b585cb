/*
 * Registers RegistrationPhoneNumberFragment's injector factory with the registration graph. When
 * the fragment requests injection, the dispatching injector finds this entry by class and creates
 * a subcomponent to populate its fields.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment;

/**
 * Maps RegistrationPhoneNumberFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment$RegistrationPhoneNumberFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment$RegistrationPhoneNumberFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment {
  /**
   * The private constructor means Dagger reads this abstract binding without ever creating an
   * instance of the module.
   */
  private RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment() {
  }

  /**
   * The subcomponent's Factory is exposed as an AndroidInjector.Factory keyed by
   * RegistrationPhoneNumberFragment.class. Any second entry under this key in the same map makes
   * Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationPhoneNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment$RegistrationPhoneNumberFragmentSubcomponent.Factory builder);
}
