/*
 * Builds DisableTrackingUseCase objects. Each one gets the TrackingRepository that the stored
 * provider returns when get is called.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class DisableTrackingUseCase_Factory implements Factory<DisableTrackingUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public DisableTrackingUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public DisableTrackingUseCase get() {
    // The repository is fetched at call time, not when the factory is created, and every call
    // returns a new use case.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static DisableTrackingUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new DisableTrackingUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A direct construction path that bypasses the provider, for callers already holding a
   * repository.
   */
  public static DisableTrackingUseCase newInstance(TrackingRepository trackingRepository) {
    return new DisableTrackingUseCase(trackingRepository);
  }
}
