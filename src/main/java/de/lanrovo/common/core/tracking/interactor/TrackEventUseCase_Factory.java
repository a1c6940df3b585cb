/*
 * Builds TrackEventUseCase objects around the TrackingRepository that the stored provider returns
 * on each get call.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackEventUseCase_Factory implements Factory<TrackEventUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackEventUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackEventUseCase get() {
    // The provider is queried on every call, so creating the factory does not resolve a
    // repository.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackEventUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackEventUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A direct construction path for callers that already hold a TrackingRepository.
   */
  public static TrackEventUseCase newInstance(TrackingRepository trackingRepository) {
    return new TrackEventUseCase(trackingRepository);
  }
}
