package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.appearance.AppearanceActivity;

/**
 * Maps AppearanceActivity to the factory of its injector, BuildersModule_BindAppearanceActivity$AppearanceActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindAppearanceActivity$AppearanceActivitySubcomponent.class)
public abstract class BuildersModule_BindAppearanceActivity {
  private BuildersModule_BindAppearanceActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppearanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindAppearanceActivity$AppearanceActivitySubcomponent.Factory builder);
}
