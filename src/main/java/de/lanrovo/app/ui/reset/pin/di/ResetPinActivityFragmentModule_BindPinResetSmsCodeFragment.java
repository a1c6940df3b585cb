/*
 * Pairs PinResetSmsCodeFragment with its own injector subcomponent and contributes that
 * subcomponent's Factory to the class-keyed map. Injecting the fragment looks up this factory by
 * class.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.PinResetSmsCodeFragment;

/**
 * Maps PinResetSmsCodeFragment to the factory of its injector, ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment$PinResetSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment$PinResetSmsCodeFragmentSubcomponent.class)
public abstract class ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment {
  /**
   * The constructor is private because Dagger uses the module only for its abstract binding and
   * never instantiates it.
   */
  private ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment() {
  }

  /**
   * The map value is the Factory of the listed subcomponent, widened to
   * AndroidInjector.Factory<?>. Only one entry per class key is allowed in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PinResetSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment$PinResetSmsCodeFragmentSubcomponent.Factory builder);
}
