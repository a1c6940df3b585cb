/*
 * Contributes the ResetPinFragment entry to a component's class-keyed map of injector factories,
 * together with the subcomponent that entry creates. Dagger generates the code behind the abstract
 * binding.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.ResetPinFragment;

/**
 * Maps ResetPinFragment to the factory of its injector, ResetPinActivityFragmentModule_BindResetPinFragment$ResetPinFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetPinActivityFragmentModule_BindResetPinFragment$ResetPinFragmentSubcomponent.class)
public abstract class ResetPinActivityFragmentModule_BindResetPinFragment {
  /**
   * The constructor is private so this annotation-only module cannot be instantiated.
   */
  private ResetPinActivityFragmentModule_BindResetPinFragment() {
  }

  /**
   * Dagger reads only the parameter type to know what to bind. When an injection is requested, the
   * Factory builds a subcomponent for that one fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetPinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPinActivityFragmentModule_BindResetPinFragment$ResetPinFragmentSubcomponent.Factory builder);
}
