package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.lockscreen.LockScreenActivity;

/**
 * Maps LockScreenActivity to the factory of its injector, BuildersModule_BindLockScreenActivity$LockScreenActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindLockScreenActivity$LockScreenActivitySubcomponent.class)
public abstract class BuildersModule_BindLockScreenActivity {
  private BuildersModule_BindLockScreenActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(LockScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindLockScreenActivity$LockScreenActivitySubcomponent.Factory builder);
}
