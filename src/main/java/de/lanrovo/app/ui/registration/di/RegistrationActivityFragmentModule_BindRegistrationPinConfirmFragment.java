/*
 * Declares a Dagger subcomponent for RegistrationPinConfirmFragment and exposes that
 * subcomponent's Factory as one entry in a class-keyed multibound map. This lets the fragment be
 * injected through the map lookup without the enclosing component naming the fragment type.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.pin.RegistrationPinConfirmFragment;

/**
 * Maps RegistrationPinConfirmFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment$RegistrationPinConfirmFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment$RegistrationPinConfirmFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment {
  private RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment() {
  }

  /**
   * Dagger can supply this Factory because the module lists the subcomponent; the binding only
   * widens its type to AndroidInjector.Factory<?>. A second entry with the same class key in one
   * graph makes the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationPinConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment$RegistrationPinConfirmFragmentSubcomponent.Factory builder);
}
