/*
 * Declares the injector scope for LaunchActivity, built from LaunchActivityModule; its nested
 * Factory creates that injector for one activity instance.
 */
package de.lanrovo.app.ui.splash;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = LaunchActivityModule.class)
public interface LaunchActivitiesModule_BindLaunchActivity$lanrovo_release$LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LaunchActivity> {}
}
