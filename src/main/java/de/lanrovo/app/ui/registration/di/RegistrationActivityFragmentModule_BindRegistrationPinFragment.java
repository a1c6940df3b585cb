/*
 * Adds RegistrationPinFragment to the injector-factory map by declaring its own subcomponent and
 * binding that subcomponent's Factory under the fragment's class key. The dispatching injector
 * then finds the factory by that class when the fragment is injected.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.pin.RegistrationPinFragment;

/**
 * Maps RegistrationPinFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationPinFragment$RegistrationPinFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationPinFragment$RegistrationPinFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationPinFragment {
  /**
   * Blocks instantiation, since the module consists only of an abstract binding that Dagger
   * processes when it builds the graph.
   */
  private RegistrationActivityFragmentModule_BindRegistrationPinFragment() {
  }

  /**
   * No method body exists: Dagger routes the subcomponent Factory through as the map value. Each
   * class key may appear once per map.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationPinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationPinFragment$RegistrationPinFragmentSubcomponent.Factory builder);
}
