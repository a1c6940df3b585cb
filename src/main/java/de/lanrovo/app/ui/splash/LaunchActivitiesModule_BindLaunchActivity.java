package de.lanrovo.app.ui.splash;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Maps LaunchActivity to the factory of its injector, LaunchActivitiesModule_BindLaunchActivity$lanrovo_release$LaunchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = LaunchActivitiesModule_BindLaunchActivity$lanrovo_release$LaunchActivitySubcomponent.class)
public abstract class LaunchActivitiesModule_BindLaunchActivity {
  private LaunchActivitiesModule_BindLaunchActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(LaunchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LaunchActivitiesModule_BindLaunchActivity$lanrovo_release$LaunchActivitySubcomponent.Factory builder);
}
