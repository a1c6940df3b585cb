/*
 * Wires PushNotificationRebootReceiver into member injection by declaring its subcomponent and
 * adding that subcomponent's Factory to the class-keyed injector map.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.core.broadcasts.PushNotificationRebootReceiver;

/**
 * Maps PushNotificationRebootReceiver to the factory of its injector, BroadcastReceiverModule_ProvidePushNotificationRebootReceiver$PushNotificationRebootReceiverSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BroadcastReceiverModule_ProvidePushNotificationRebootReceiver$PushNotificationRebootReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_ProvidePushNotificationRebootReceiver {
  /**
   * Never instantiated; Dagger reads only the annotations and the abstract method.
   */
  private BroadcastReceiverModule_ProvidePushNotificationRebootReceiver() {
  }

  @Binds
  @IntoMap
  @ClassKey(PushNotificationRebootReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastReceiverModule_ProvidePushNotificationRebootReceiver$PushNotificationRebootReceiverSubcomponent.Factory builder);
}
