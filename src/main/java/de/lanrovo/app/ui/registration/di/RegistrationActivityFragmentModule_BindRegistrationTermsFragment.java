/*
 * Pairs RegistrationTermsFragment with its own injector subcomponent and registers that
 * subcomponent's Factory in the class-keyed map. Injecting the fragment then goes through this map
 * entry.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment;

/**
 * Maps RegistrationTermsFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationTermsFragment$RegistrationTermsFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationTermsFragment$RegistrationTermsFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationTermsFragment {
  /**
   * The constructor is private because Dagger reads the module only for its abstract binding and
   * never instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationTermsFragment() {
  }

  /**
   * The subcomponent Factory is returned as AndroidInjector.Factory<?> so it fits the shared map.
   * The key RegistrationTermsFragment.class must be unique within that map, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationTermsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationTermsFragment$RegistrationTermsFragmentSubcomponent.Factory builder);
}
