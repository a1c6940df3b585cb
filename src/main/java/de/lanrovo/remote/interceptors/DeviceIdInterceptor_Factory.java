/*
 * Lets Dagger build DeviceIdInterceptor from a PreferenceManager and a TrackingManager, each drawn
 * from its own provider. get() resolves both and delegates to newInstance, the one place the
 * constructor is called. A change to the constructor therefore touches newInstance and the
 * provider fields.
 */
package de.lanrovo.remote.interceptors;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class DeviceIdInterceptor_Factory implements Factory<DeviceIdInterceptor> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public DeviceIdInterceptor_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public DeviceIdInterceptor get() {
    // Providers are queried in constructor-argument order, preferences first, and no interceptor
    // is kept between calls.
    return newInstance(preferenceManagerProvider.get(), trackingManagerProvider.get());
  }

  public static DeviceIdInterceptor_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new DeviceIdInterceptor_Factory(preferenceManagerProvider, trackingManagerProvider);
  }

  public static DeviceIdInterceptor newInstance(PreferenceManager preferenceManager,
      TrackingManager trackingManager) {
    return new DeviceIdInterceptor(preferenceManager, trackingManager);
  }
}
