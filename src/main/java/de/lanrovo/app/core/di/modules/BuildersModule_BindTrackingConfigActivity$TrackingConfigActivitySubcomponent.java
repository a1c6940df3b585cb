/*
 * Subcomponent injecting TrackingConfigActivity, with TrackingConfigModule supplying its local
 * bindings.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.trackingconfig.di.TrackingConfigModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.trackingconfig.TrackingConfigActivity;

@Subcomponent(modules = TrackingConfigModule.class)
public interface BuildersModule_BindTrackingConfigActivity$TrackingConfigActivitySubcomponent extends AndroidInjector<TrackingConfigActivity> {
  /**
   * Calling create with the activity gives an injector whose inject call populates that activity's
   * injected members.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrackingConfigActivity> {
  }
}
