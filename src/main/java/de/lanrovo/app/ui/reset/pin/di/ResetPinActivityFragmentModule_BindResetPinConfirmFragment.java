/*
 * Dagger reads this module when it is installed in a component: the subcomponent listed in @Module
 * becomes available, and the abstract binding adds one entry to the class-keyed injector factory
 * map. Dagger generates the code behind that binding.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.ResetPinConfirmFragment;

/**
 * Maps ResetPinConfirmFragment to the factory of its injector, ResetPinActivityFragmentModule_BindResetPinConfirmFragment$ResetPinConfirmFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetPinActivityFragmentModule_BindResetPinConfirmFragment$ResetPinConfirmFragmentSubcomponent.class)
public abstract class ResetPinActivityFragmentModule_BindResetPinConfirmFragment {
  /**
   * The constructor is private because the module only carries annotations for Dagger, so nothing
   * should create an instance of it.
   */
  private ResetPinActivityFragmentModule_BindResetPinConfirmFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ResetPinConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPinActivityFragmentModule_BindResetPinConfirmFragment$ResetPinConfirmFragmentSubcomponent.Factory builder);
}
