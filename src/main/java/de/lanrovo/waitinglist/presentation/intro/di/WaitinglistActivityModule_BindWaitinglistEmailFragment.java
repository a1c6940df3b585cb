/*
 * Dagger module that declares the injector subcomponent for WaitinglistEmailFragment and, through
 * WaitinglistActivityModule's includes, attaches it to the component that installs that module.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment;

/**
 * Maps WaitinglistEmailFragment to the factory of its injector, WaitinglistActivityModule_BindWaitinglistEmailFragment$WaitinglistEmailFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitinglistActivityModule_BindWaitinglistEmailFragment$WaitinglistEmailFragmentSubcomponent.class)
public abstract class WaitinglistActivityModule_BindWaitinglistEmailFragment {
  private WaitinglistActivityModule_BindWaitinglistEmailFragment() {
  }

  /**
   * Enters the subcomponent's factory under the fragment class; a duplicate class key in the map
   * would fail the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitinglistEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitinglistActivityModule_BindWaitinglistEmailFragment$WaitinglistEmailFragmentSubcomponent.Factory builder);
}
