/*
 * Puts RegistrationCitizenshipFragment, from the citizenship.citizenship package, into the
 * registration injector map. When it requests injection, the dispatching injector builds a
 * subcomponent from the factory bound here.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.citizenship.citizenship.RegistrationCitizenshipFragment;

/**
 * Maps RegistrationCitizenshipFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment$RegistrationCitizenshipFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment$RegistrationCitizenshipFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment {
  /**
   * The private constructor means Dagger reads this abstract binding without ever instantiating
   * the module.
   */
  private RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment() {
  }

  /**
   * Keyed by RegistrationCitizenshipFragment.class. The selection fragment is a separate class
   * with its own entry, so the two do not collide in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCitizenshipFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment$RegistrationCitizenshipFragmentSubcomponent.Factory builder);
}
