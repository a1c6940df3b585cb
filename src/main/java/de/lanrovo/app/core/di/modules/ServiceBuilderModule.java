package de.lanrovo.app.core.di.modules;

import dagger.Module;

/**
 * The injectors that ServiceBuilderModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ServiceBuilderModule_ProvidePushNotificationMessagingService.class
})
public abstract class ServiceBuilderModule {
  private ServiceBuilderModule() {
  }
}
