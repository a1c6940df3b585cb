package de.lanrovo.app.core.di.modules;

import dagger.Module;

/**
 * The injectors that BroadcastReceiverModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    BroadcastReceiverModule_ProvidePushNotificationPublisher.class,
    BroadcastReceiverModule_ProvidePushNotificationRebootReceiver.class,
    BroadcastReceiverModule_ProvideTrackingReferrerReceiver.class
})
public abstract class BroadcastReceiverModule {
  private BroadcastReceiverModule() {
  }
}
