/*
 * Installing the subcomponent here ties it to the component that includes this module. Each time a
 * ResetMobileNumberActivity is injected, the map entry below supplies the Factory that creates a
 * fresh subcomponent for it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberActivity;

/**
 * Maps ResetMobileNumberActivity to the factory of its injector, BuildersModule_BindResetMobileNumberActivity$ResetMobileNumberActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindResetMobileNumberActivity$ResetMobileNumberActivitySubcomponent.class)
public abstract class BuildersModule_BindResetMobileNumberActivity {
  /**
   * Private, so Dagger is the only user of this class.
   */
  private BuildersModule_BindResetMobileNumberActivity() {
  }

  /**
   * Compiles only because the subcomponent's Factory implements AndroidInjector.Factory. Dagger
   * then binds the parameter itself as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetMobileNumberActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindResetMobileNumberActivity$ResetMobileNumberActivitySubcomponent.Factory builder);
}
