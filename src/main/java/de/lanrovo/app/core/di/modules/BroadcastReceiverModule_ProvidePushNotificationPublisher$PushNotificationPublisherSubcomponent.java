/*
 * Declares the Dagger subcomponent that injects a PushNotificationPublisher. It installs no extra
 * modules, and its nested Factory creates the injector for a given receiver instance.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.core.broadcasts.PushNotificationPublisher;

@Subcomponent
public interface BroadcastReceiverModule_ProvidePushNotificationPublisher$PushNotificationPublisherSubcomponent extends AndroidInjector<PushNotificationPublisher> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PushNotificationPublisher> {
  }
}
