/*
 * Builds TrackErrorEventUseCase objects around the TrackingRepository that the stored provider
 * returns on each get call.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackErrorEventUseCase_Factory implements Factory<TrackErrorEventUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackErrorEventUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackErrorEventUseCase get() {
    // The repository is fetched from the provider at call time, and every call produces a new use
    // case.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackErrorEventUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackErrorEventUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A static path that takes the repository directly, without going through the provider.
   */
  public static TrackErrorEventUseCase newInstance(TrackingRepository trackingRepository) {
    return new TrackErrorEventUseCase(trackingRepository);
  }
}
