/*
 * Declares the Dagger subcomponent that injects a PushNotificationRebootReceiver. No extra modules
 * are installed, and the nested Factory builds an injector for the receiver instance it is given.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.core.broadcasts.PushNotificationRebootReceiver;

@Subcomponent
public interface BroadcastReceiverModule_ProvidePushNotificationRebootReceiver$PushNotificationRebootReceiverSubcomponent extends AndroidInjector<PushNotificationRebootReceiver> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PushNotificationRebootReceiver> {
  }
}
