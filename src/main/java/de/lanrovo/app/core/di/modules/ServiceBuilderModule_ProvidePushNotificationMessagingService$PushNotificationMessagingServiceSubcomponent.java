package de.lanrovo.app.core.di.modules;

import dagger.android.AndroidInjector;

import de.lanrovo.app.core.services.PushNotificationMessagingService;

/**
 * Injects members into one PushNotificationMessagingService instance. Factory creates a separate
 * injector for each service instance.
 */
public interface ServiceBuilderModule_ProvidePushNotificationMessagingService$PushNotificationMessagingServiceSubcomponent extends AndroidInjector<PushNotificationMessagingService> {
  interface Factory extends AndroidInjector.Factory<PushNotificationMessagingService> {}
}
