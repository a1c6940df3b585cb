/*
 * Dagger module that declares the injector subcomponent for WaitinglistPositionFragment. It
 * reaches a component through WaitinglistActivityModule, which includes it.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment;

/**
 * Maps WaitinglistPositionFragment to the factory of its injector, WaitinglistActivityModule_BindWaitinglistPositionFragment$WaitinglistPositionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitinglistActivityModule_BindWaitinglistPositionFragment$WaitinglistPositionFragmentSubcomponent.class)
public abstract class WaitinglistActivityModule_BindWaitinglistPositionFragment {
  private WaitinglistActivityModule_BindWaitinglistPositionFragment() {
  }

  /**
   * Adds the factory to the class-keyed injector map for the position fragment; a second entry
   * with the same key would fail Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitinglistPositionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitinglistActivityModule_BindWaitinglistPositionFragment$WaitinglistPositionFragmentSubcomponent.Factory builder);
}
