/*
 * Registers RegistrationSuccessActivity in the injector map: the module declares the activity's
 * subcomponent and binds that subcomponent's Factory under the activity class.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity;

/**
 * Maps RegistrationSuccessActivity to the factory of its injector, RegistrationModule_BindRegistrationSuccessActivity$RegistrationSuccessActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindRegistrationSuccessActivity$RegistrationSuccessActivitySubcomponent.class)
public abstract class RegistrationModule_BindRegistrationSuccessActivity {
  /**
   * The constructor is private because the abstract module is read by Dagger for its binding and
   * never created.
   */
  private RegistrationModule_BindRegistrationSuccessActivity() {
  }

  /**
   * The value stored in the map is the subcomponent Factory, typed as AndroidInjector.Factory<?>
   * to match the map's shared value type.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindRegistrationSuccessActivity$RegistrationSuccessActivitySubcomponent.Factory builder);
}
