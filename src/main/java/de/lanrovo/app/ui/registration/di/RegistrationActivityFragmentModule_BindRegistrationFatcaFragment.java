/*
 * Registers RegistrationFatcaFragment, from the taxresidency.fatca package, in the registration
 * injector map. Its RegistrationFatcaViewModel is bound separately in
 * RegistrationActivityFragmentModule.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment;

/**
 * Maps RegistrationFatcaFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationFatcaFragment$RegistrationFatcaFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationFatcaFragment$RegistrationFatcaFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationFatcaFragment {
  /**
   * This is a binding-only module, and the private constructor means Dagger never instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationFatcaFragment() {
  }

  /**
   * Injecting RegistrationFatcaFragment finds this factory by its class key and builds one
   * subcomponent per injection. A duplicate key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationFatcaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationFatcaFragment$RegistrationFatcaFragmentSubcomponent.Factory builder);
}
