/*
 * Declares the subcomponent that injects RegistrationSmsCodeFragment and contributes its Factory
 * to the class-keyed injector map. The dispatching injector selects this factory when the
 * fragment's class matches the key.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.smscode.RegistrationSmsCodeFragment;

/**
 * Maps RegistrationSmsCodeFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment$RegistrationSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment$RegistrationSmsCodeFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment {
  /**
   * Keeps the module from being instantiated; only its abstract binding matters to Dagger.
   */
  private RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegistrationSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment$RegistrationSmsCodeFragmentSubcomponent.Factory builder);
}
