/*
 * Builds TrackDialogOpenUseCase objects around the TrackingRepository that the stored provider
 * returns on each get call.
 */
package de.lanrovo.common.core.tracking.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackDialogOpenUseCase_Factory implements Factory<TrackDialogOpenUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackDialogOpenUseCase_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackDialogOpenUseCase get() {
    // Each call asks the provider again and wraps the result in a new use case, so no instance is
    // reused between calls.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackDialogOpenUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackDialogOpenUseCase_Factory(trackingRepositoryProvider);
  }

  /**
   * A direct construction path for callers that already have a TrackingRepository.
   */
  public static TrackDialogOpenUseCase newInstance(TrackingRepository trackingRepository) {
    return new TrackDialogOpenUseCase(trackingRepository);
  }
}
