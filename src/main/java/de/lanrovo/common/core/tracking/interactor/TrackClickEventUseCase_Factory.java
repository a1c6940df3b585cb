/*
 * Builds TrackClickEventUseCase objects around the TrackingRepository that the stored provider
 * returns on each get call.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackClickEventUseCase_Factory implements Factory<TrackClickEventUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackClickEventUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackClickEventUseCase get() {
    // Resolving the repository here, rather than in the constructor, delays the lookup until a use
    // case is actually requested.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackClickEventUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackClickEventUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A direct construction path for callers that already have a TrackingRepository.
   */
  public static TrackClickEventUseCase newInstance(TrackingRepository trackingRepository) {
    return new TrackClickEventUseCase(trackingRepository);
  }
}
