/*
 * Services are injected from a class-keyed map in the same way as screens. ServiceBuilderModule
 * includes this module, so the including component gains a PushNotificationMessagingService
 * subcomponent and a map entry pointing to its Factory.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.core.services.PushNotificationMessagingService;

/**
 * Maps PushNotificationMessagingService to the factory of its injector, ServiceBuilderModule_ProvidePushNotificationMessagingService$PushNotificationMessagingServiceSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ServiceBuilderModule_ProvidePushNotificationMessagingService$PushNotificationMessagingServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ProvidePushNotificationMessagingService {
  /**
   * Private, so no code can create an instance.
   */
  private ServiceBuilderModule_ProvidePushNotificationMessagingService() {
  }

  /**
   * The key is the service class, and the value is the subcomponent's Factory bound directly as
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PushNotificationMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceBuilderModule_ProvidePushNotificationMessagingService$PushNotificationMessagingServiceSubcomponent.Factory builder);
}
