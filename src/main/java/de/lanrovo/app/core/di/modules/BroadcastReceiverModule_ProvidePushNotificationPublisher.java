/*
 * Registers PushNotificationPublisher's injector with Dagger: naming the subcomponent makes Dagger
 * generate it under the component that installs this module, and the single binding exposes its
 * Factory under the receiver's class key.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.core.broadcasts.PushNotificationPublisher;

/**
 * Maps PushNotificationPublisher to the factory of its injector, BroadcastReceiverModule_ProvidePushNotificationPublisher$PushNotificationPublisherSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BroadcastReceiverModule_ProvidePushNotificationPublisher$PushNotificationPublisherSubcomponent.class)
public abstract class BroadcastReceiverModule_ProvidePushNotificationPublisher {
  private BroadcastReceiverModule_ProvidePushNotificationPublisher() {
  }

  @Binds
  @IntoMap
  @ClassKey(PushNotificationPublisher.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastReceiverModule_ProvidePushNotificationPublisher$PushNotificationPublisherSubcomponent.Factory builder);
}
