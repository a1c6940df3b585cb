/*
 * Declares a Dagger Android subcomponent that injects PushNotificationMessagingService; its nested
 * Factory creates the injector for a given service instance.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.core.services.PushNotificationMessagingService;

@Subcomponent
public interface ServiceBuilderModule_ProvidePushNotificationMessagingService$PushNotificationMessagingServiceSubcomponent extends AndroidInjector<PushNotificationMessagingService> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PushNotificationMessagingService> {}
}
