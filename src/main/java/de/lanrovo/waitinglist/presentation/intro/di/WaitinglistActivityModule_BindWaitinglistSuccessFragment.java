/*
 * Dagger module that declares the injector subcomponent for WaitinglistSuccessFragment. It reaches
 * a component through WaitinglistActivityModule, which lists it in its includes.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.success.WaitinglistSuccessFragment;

/**
 * Maps WaitinglistSuccessFragment to the factory of its injector, WaitinglistActivityModule_BindWaitinglistSuccessFragment$WaitinglistSuccessFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitinglistActivityModule_BindWaitinglistSuccessFragment$WaitinglistSuccessFragmentSubcomponent.class)
public abstract class WaitinglistActivityModule_BindWaitinglistSuccessFragment {
  private WaitinglistActivityModule_BindWaitinglistSuccessFragment() {
  }

  /**
   * One map entry keyed by the success fragment class; binding that key twice would fail Dagger's
   * graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitinglistSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitinglistActivityModule_BindWaitinglistSuccessFragment$WaitinglistSuccessFragmentSubcomponent.Factory builder);
}
