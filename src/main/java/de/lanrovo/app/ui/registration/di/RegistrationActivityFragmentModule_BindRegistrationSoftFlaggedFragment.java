/*
 * Wires RegistrationSoftFlaggedFragment into dependency injection by pairing it with a dedicated
 * subcomponent and publishing that subcomponent's Factory in the class-keyed map. When the
 * fragment is injected, the dispatching injector looks up this factory by class and uses it to
 * build a fresh subcomponent.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment;

/**
 * Maps RegistrationSoftFlaggedFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment$RegistrationSoftFlaggedFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment$RegistrationSoftFlaggedFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment {
  /**
   * The private constructor stops the abstract module from being instantiated, because its single
   * member is a declaration that Dagger reads.
   */
  private RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment() {
  }

  /**
   * The map value is the subcomponent Factory, widened to AndroidInjector.Factory<?>. A duplicate
   * key for this fragment class in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationSoftFlaggedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment$RegistrationSoftFlaggedFragmentSubcomponent.Factory builder);
}
