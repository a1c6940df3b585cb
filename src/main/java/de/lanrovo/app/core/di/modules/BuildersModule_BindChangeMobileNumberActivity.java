/*
 * Gives ChangeMobileNumberActivity its own injector subcomponent and publishes that subcomponent's
 * Factory under the activity's class, so a new injector is created for each activity instance that
 * is injected.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberActivity;

/**
 * Maps ChangeMobileNumberActivity to the factory of its injector, BuildersModule_BindChangeMobileNumberActivity$ChangeMobileNumberActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeMobileNumberActivity$ChangeMobileNumberActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeMobileNumberActivity {
  /**
   * Only the annotations are read; no instance exists.
   */
  private BuildersModule_BindChangeMobileNumberActivity() {
  }

  /**
   * Binds the Factory parameter into the map as it is; no body is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeMobileNumberActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeMobileNumberActivity$ChangeMobileNumberActivitySubcomponent.Factory builder);
}
