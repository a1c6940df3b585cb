/*
 * Makes RegistrationProgressFragment injectable by giving it its own subcomponent and binding that
 * subcomponent's Factory into the multibound map, keyed by the fragment class. Requests for that
 * class are answered from this entry when the fragment is injected.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment;

/**
 * Maps RegistrationProgressFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationProgressFragment$RegistrationProgressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationProgressFragment$RegistrationProgressFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationProgressFragment {
  /**
   * The constructor is private because this abstract module holds no state and Dagger never needs
   * an object of it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationProgressFragment() {
  }

  /**
   * The parameter type ties the entry to the declared subcomponent; Dagger generates the code that
   * stores this Factory as the map value under RegistrationProgressFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationProgressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationProgressFragment$RegistrationProgressFragmentSubcomponent.Factory builder);
}
