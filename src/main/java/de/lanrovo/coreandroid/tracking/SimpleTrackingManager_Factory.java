/*
 * Supplies SimpleTrackingManager instances to Dagger. Each get() pulls a TrackingManager from the
 * injected provider and hands it to newInstance, which calls the constructor directly.
 */
package de.lanrovo.coreandroid.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleTrackingManager_Factory implements Factory<SimpleTrackingManager> {
  private final Provider<TrackingManager> trackingManagerProvider;

  public SimpleTrackingManager_Factory(Provider<TrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SimpleTrackingManager get() {
    // The provider is asked again on every call. Whether the tracking manager is shared therefore
    // depends on how its own binding is scoped.
    return newInstance(trackingManagerProvider.get());
  }

  public static SimpleTrackingManager_Factory create(
      Provider<TrackingManager> trackingManagerProvider) {
    return new SimpleTrackingManager_Factory(trackingManagerProvider);
  }

  public static SimpleTrackingManager newInstance(TrackingManager trackingManager) {
    return new SimpleTrackingManager(trackingManager);
  }
}
