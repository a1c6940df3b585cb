/*
 * Builds TrackOrderUseCase objects around the TrackingRepository that the stored provider returns
 * on each get call.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackOrderUseCase_Factory implements Factory<TrackOrderUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackOrderUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackOrderUseCase get() {
    // The repository is looked up at call time and wrapped in a new use case each time.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackOrderUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackOrderUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A static path that takes the repository directly and skips the provider.
   */
  public static TrackOrderUseCase newInstance(TrackingRepository trackingRepository) {
    return new TrackOrderUseCase(trackingRepository);
  }
}
