package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.pin.ChangePinActivity;

/**
 * Maps ChangePinActivity to the factory of its injector, BuildersModule_BindChangePinActivity$ChangePinActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangePinActivity$ChangePinActivitySubcomponent.class)
public abstract class BuildersModule_BindChangePinActivity {
  private BuildersModule_BindChangePinActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangePinActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangePinActivity$ChangePinActivitySubcomponent.Factory builder);
}
