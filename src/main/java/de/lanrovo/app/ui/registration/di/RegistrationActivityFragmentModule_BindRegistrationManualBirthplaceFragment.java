/*
 * Puts RegistrationManualBirthplaceFragment, from the birthplace.manualbirthplace package, into
 * the registration injector map. Injecting it looks up its class and builds a subcomponent from
 * the factory bound here, kept apart from the entry for RegistrationBirthplaceFragment.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment;

/**
 * Maps RegistrationManualBirthplaceFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment$RegistrationManualBirthplaceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment$RegistrationManualBirthplaceFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment {
  /**
   * The module exists only for its abstract binding, and its private constructor means Dagger
   * never instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment() {
  }

  /**
   * The key is the manual-birthplace fragment's exact class. Each injection of that fragment
   * builds a new subcomponent from this factory, and a second binding of the key would fail the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationManualBirthplaceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment$RegistrationManualBirthplaceFragmentSubcomponent.Factory builder);
}
