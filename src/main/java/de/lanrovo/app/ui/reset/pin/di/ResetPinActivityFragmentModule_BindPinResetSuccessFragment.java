/*
 * Declares a subcomponent for PinResetSuccessFragment and binds its Factory into the multibound
 * injector map under the fragment class. Injection of the fragment goes through this entry.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.PinResetSuccessFragment;

/**
 * Maps PinResetSuccessFragment to the factory of its injector, ResetPinActivityFragmentModule_BindPinResetSuccessFragment$PinResetSuccessFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetPinActivityFragmentModule_BindPinResetSuccessFragment$PinResetSuccessFragmentSubcomponent.class)
public abstract class ResetPinActivityFragmentModule_BindPinResetSuccessFragment {
  /**
   * The constructor is private because the module exists only for Dagger to read the abstract
   * binding below.
   */
  private ResetPinActivityFragmentModule_BindPinResetSuccessFragment() {
  }

  /**
   * Dagger provides the subcomponent Factory and stores it as the map value for
   * PinResetSuccessFragment.class. Removing this method leaves that fragment without a map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PinResetSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPinActivityFragmentModule_BindPinResetSuccessFragment$PinResetSuccessFragmentSubcomponent.Factory builder);
}
