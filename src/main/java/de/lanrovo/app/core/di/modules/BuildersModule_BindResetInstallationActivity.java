/*
 * Only the annotation processor uses this class. The subcomponents attribute attaches the
 * ResetInstallationActivity subcomponent to the including component, so its Factory becomes
 * injectable as the parameter of the binding below.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.installation.ResetInstallationActivity;

/**
 * Maps ResetInstallationActivity to the factory of its injector, BuildersModule_BindResetInstallationActivity$ResetInstallationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindResetInstallationActivity$ResetInstallationActivitySubcomponent.class)
public abstract class BuildersModule_BindResetInstallationActivity {
  /**
   * Never called; the class only carries annotations.
   */
  private BuildersModule_BindResetInstallationActivity() {
  }

  /**
   * The key is the activity class, so a second contribution of that key to one component fails the
   * build as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetInstallationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindResetInstallationActivity$ResetInstallationActivitySubcomponent.Factory builder);
}
