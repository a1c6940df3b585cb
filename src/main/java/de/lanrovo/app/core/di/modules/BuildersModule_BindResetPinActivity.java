package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.pin.ResetPinActivity;

/**
 * Maps ResetPinActivity to the factory of its injector, BuildersModule_BindResetPinActivity$ResetPinActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindResetPinActivity$ResetPinActivitySubcomponent.class)
public abstract class BuildersModule_BindResetPinActivity {
  private BuildersModule_BindResetPinActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ResetPinActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindResetPinActivity$ResetPinActivitySubcomponent.Factory builder);
}
