/*
 * Declares the Dagger subcomponent that injects a TrackingReferrerReceiver. It adds no modules of
 * its own, and its nested Factory creates the injector for a specific receiver.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.core.broadcasts.TrackingReferrerReceiver;

@Subcomponent
public interface BroadcastReceiverModule_ProvideTrackingReferrerReceiver$TrackingReferrerReceiverSubcomponent extends AndroidInjector<TrackingReferrerReceiver> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrackingReferrerReceiver> {
  }
}
