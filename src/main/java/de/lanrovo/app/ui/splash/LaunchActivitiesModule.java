package de.lanrovo.app.ui.splash;

import dagger.Module;

/**
 * The injectors that LaunchActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    LaunchActivitiesModule_BindLaunchActivity.class
})
public abstract class LaunchActivitiesModule {
  private LaunchActivitiesModule() {
  }
}
