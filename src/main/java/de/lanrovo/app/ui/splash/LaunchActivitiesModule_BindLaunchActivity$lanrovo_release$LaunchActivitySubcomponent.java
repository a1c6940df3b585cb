package de.lanrovo.app.ui.splash;

import dagger.android.AndroidInjector;

/**
 * Injects a LaunchActivity; its Factory creates an injector from an activity instance.
 */
public interface LaunchActivitiesModule_BindLaunchActivity$lanrovo_release$LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
  interface Factory extends AndroidInjector.Factory<LaunchActivity> {}
}
