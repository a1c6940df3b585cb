/*
 * Dagger module that declares the injector subcomponent for WaitinglistConfirmEmailFragment.
 * WaitinglistActivityModule includes it, so whichever component installs that module gets the
 * subcomponent as its child.
 */
package de.lanrovo.waitinglist.presentation.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailFragment;

/**
 * Maps WaitinglistConfirmEmailFragment to the factory of its injector, WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment$WaitinglistConfirmEmailFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment$WaitinglistConfirmEmailFragmentSubcomponent.class)
public abstract class WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment {
  /**
   * Never instantiated; Dagger only reads the abstract binding.
   */
  private WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment() {
  }

  /**
   * The class key makes this the single entry for the fragment; a second binding under the same
   * key would fail Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitinglistConfirmEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitinglistActivityModule_BindWaitinglistConfirmEmailFragment$WaitinglistConfirmEmailFragmentSubcomponent.Factory builder);
}
