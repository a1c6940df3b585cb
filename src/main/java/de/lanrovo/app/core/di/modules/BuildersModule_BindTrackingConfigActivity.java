/*
 * Adds TrackingConfigActivity to the injector map. The subcomponent attribute makes its Factory
 * available to the including component, and the abstract binding puts that Factory under the
 * activity's class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.trackingconfig.TrackingConfigActivity;

/**
 * Maps TrackingConfigActivity to the factory of its injector, BuildersModule_BindTrackingConfigActivity$TrackingConfigActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTrackingConfigActivity$TrackingConfigActivitySubcomponent.class)
public abstract class BuildersModule_BindTrackingConfigActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private BuildersModule_BindTrackingConfigActivity() {
  }

  /**
   * Dagger writes the implementation itself; the method exists only as a binding declaration.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackingConfigActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTrackingConfigActivity$TrackingConfigActivitySubcomponent.Factory builder);
}
