package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.email.ChangeEmailActivity;

/**
 * Maps ChangeEmailActivity to the factory of its injector, BuildersModule_BindChangeEmailActivity$ChangeEmailActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeEmailActivity$ChangeEmailActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeEmailActivity {
  private BuildersModule_BindChangeEmailActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeEmailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeEmailActivity$ChangeEmailActivitySubcomponent.Factory builder);
}
