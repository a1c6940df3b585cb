/*
 * Supplies ChangeManualAddressActivity's injector: a declared subcomponent whose Factory is added
 * to the class-keyed map that injection dispatches through.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressActivity;

/**
 * Maps ChangeManualAddressActivity to the factory of its injector, BuildersModule_BindChangeManualAddressActivity$ChangeManualAddressActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeManualAddressActivity$ChangeManualAddressActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeManualAddressActivity {
  /**
   * Private so the module cannot be created; Dagger needs no instance for abstract bindings.
   */
  private BuildersModule_BindChangeManualAddressActivity() {
  }

  /**
   * Removing this entry leaves the activity without a factory, and injecting it then throws at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeManualAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeManualAddressActivity$ChangeManualAddressActivitySubcomponent.Factory builder);
}
