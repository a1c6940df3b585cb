/*
 * Builds TrackingConfigViewModel for Dagger from an IsTrackingDisabledUseCase and a
 * DisableTrackingUseCase. Both are resolved from their providers each time get() runs and are
 * passed in that order to the constructor via newInstance.
 */
package de.lanrovo.presentation.viewmodels.trackingconfig;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.DisableTrackingUseCase;
import de.lanrovo.common.core.tracking.interactor.IsTrackingDisabledUseCase;

import javax.inject.Provider;

public final class TrackingConfigViewModel_Factory implements Factory<TrackingConfigViewModel> {
  private final Provider<IsTrackingDisabledUseCase> isTrackingDisabledUseCaseProvider;

  private final Provider<DisableTrackingUseCase> disableTrackingUseCaseProvider;

  /**
   * Keeps both providers unresolved, so creating the factory does not create either use case.
   */
  public TrackingConfigViewModel_Factory(
      Provider<IsTrackingDisabledUseCase> isTrackingDisabledUseCaseProvider,
      Provider<DisableTrackingUseCase> disableTrackingUseCaseProvider) {
    this.isTrackingDisabledUseCaseProvider = isTrackingDisabledUseCaseProvider;
    this.disableTrackingUseCaseProvider = disableTrackingUseCaseProvider;
  }

  @Override
  public TrackingConfigViewModel get() {
    // A new view model is built on every call; whether the use cases behind it are shared depends
    // on the providers' bindings.
    return newInstance(isTrackingDisabledUseCaseProvider.get(), disableTrackingUseCaseProvider.get());
  }

  public static TrackingConfigViewModel_Factory create(
      Provider<IsTrackingDisabledUseCase> isTrackingDisabledUseCaseProvider,
      Provider<DisableTrackingUseCase> disableTrackingUseCaseProvider) {
    return new TrackingConfigViewModel_Factory(isTrackingDisabledUseCaseProvider, disableTrackingUseCaseProvider);
  }

  /**
   * Entry point for code that already holds both use cases and wants a view model without going
   * through providers.
   */
  public static TrackingConfigViewModel newInstance(
      IsTrackingDisabledUseCase isTrackingDisabledUseCase,
      DisableTrackingUseCase disableTrackingUseCase) {
    return new TrackingConfigViewModel(isTrackingDisabledUseCase, disableTrackingUseCase);
  }
}
