/*
 * Builds IsTrackingDisabledUseCase objects. Each one gets the TrackingRepository that the stored
 * provider returns when get is called.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class IsTrackingDisabledUseCase_Factory implements Factory<IsTrackingDisabledUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public IsTrackingDisabledUseCase_Factory(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public IsTrackingDisabledUseCase get() {
    // The provider is consulted on every call, so whatever repository it hands out at that moment
    // goes into a new use case.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static IsTrackingDisabledUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new IsTrackingDisabledUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A static path that takes the repository directly and skips the provider.
   */
  public static IsTrackingDisabledUseCase newInstance(TrackingRepository trackingRepository) {
    return new IsTrackingDisabledUseCase(trackingRepository);
  }
}
