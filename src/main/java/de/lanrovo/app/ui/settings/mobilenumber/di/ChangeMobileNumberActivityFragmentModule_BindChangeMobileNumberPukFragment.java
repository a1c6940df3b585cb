/*
 * Included by ChangeMobileNumberActivityFragmentModule, which also binds
 * ChangeMobileNumberPukViewModel into the view model map. This module supplies the injector for
 * ChangeMobileNumberPukFragment.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPukFragment;

/**
 * Maps ChangeMobileNumberPukFragment to the factory of its injector, ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment$ChangeMobileNumberPukFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment$ChangeMobileNumberPukFragmentSubcomponent.class)
public abstract class ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment {
  /**
   * The constructor is private because the module is never instantiated by hand.
   */
  private ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment() {
  }

  /**
   * Dagger builds the map entry at build time, and a missing or duplicate
   * ChangeMobileNumberPukFragment key is reported then rather than on the device.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeMobileNumberPukFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment$ChangeMobileNumberPukFragmentSubcomponent.Factory builder);
}
