package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.HomeActivity;

/**
 * Maps HomeActivity to the factory of its injector, BuildersModule_BindHomeActivity$HomeActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindHomeActivity$HomeActivitySubcomponent.class)
public abstract class BuildersModule_BindHomeActivity {
  private BuildersModule_BindHomeActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindHomeActivity$HomeActivitySubcomponent.Factory builder);
}
