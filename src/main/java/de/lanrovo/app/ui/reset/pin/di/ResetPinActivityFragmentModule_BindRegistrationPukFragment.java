/*
 * Registers PinResetPukFragment for injection by declaring its subcomponent and binding that
 * subcomponent's Factory into the class-keyed map. The map key is PinResetPukFragment, not a class
 * taken from the module's own name.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.PinResetPukFragment;

/**
 * Maps PinResetPukFragment to the factory of its injector, ResetPinActivityFragmentModule_BindRegistrationPukFragment$PinResetPukFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetPinActivityFragmentModule_BindRegistrationPukFragment$PinResetPukFragmentSubcomponent.class)
public abstract class ResetPinActivityFragmentModule_BindRegistrationPukFragment {
  /**
   * The constructor is private because Dagger never needs an instance of this abstract, stateless
   * module.
   */
  private ResetPinActivityFragmentModule_BindRegistrationPukFragment() {
  }

  /**
   * The Factory comes from the listed subcomponent and is widened to fit the shared map. A second
   * entry keyed by PinResetPukFragment.class fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PinResetPukFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPinActivityFragmentModule_BindRegistrationPukFragment$PinResetPukFragmentSubcomponent.Factory builder);
}
