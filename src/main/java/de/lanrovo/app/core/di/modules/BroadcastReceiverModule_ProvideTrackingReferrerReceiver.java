/*
 * Lets TrackingReferrerReceiver be injected: the subcomponent declared here builds an injector for
 * it, and the binding puts that injector's Factory into the map keyed by the receiver's class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.core.broadcasts.TrackingReferrerReceiver;

/**
 * Maps TrackingReferrerReceiver to the factory of its injector, BroadcastReceiverModule_ProvideTrackingReferrerReceiver$TrackingReferrerReceiverSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BroadcastReceiverModule_ProvideTrackingReferrerReceiver$TrackingReferrerReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_ProvideTrackingReferrerReceiver {
  private BroadcastReceiverModule_ProvideTrackingReferrerReceiver() {
  }

  /**
   * Dagger uses the subcomponent Factory itself as the map value, typed as
   * AndroidInjector.Factory<?>, so no implementation is written.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackingReferrerReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastReceiverModule_ProvideTrackingReferrerReceiver$TrackingReferrerReceiverSubcomponent.Factory builder);
}
