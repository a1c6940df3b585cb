package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.SettingsActivity;

/**
 * Maps SettingsActivity to the factory of its injector, BuildersModule_BindSettingsActivity$SettingsActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSettingsActivity$SettingsActivitySubcomponent.class)
public abstract class BuildersModule_BindSettingsActivity {
  private BuildersModule_BindSettingsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSettingsActivity$SettingsActivitySubcomponent.Factory builder);
}
