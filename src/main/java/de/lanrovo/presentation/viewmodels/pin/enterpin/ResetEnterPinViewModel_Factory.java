/*
 * Supplies ResetEnterPinViewModel instances from one TrackErrorEventUseCase provider. get()
 * resolves it on each call and passes it to newInstance.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;

import javax.inject.Provider;

public final class ResetEnterPinViewModel_Factory implements Factory<ResetEnterPinViewModel> {
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ResetEnterPinViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public ResetEnterPinViewModel get() {
    // Each call yields a new view model. Any sharing of the tracker comes from the provider's
    // scoping.
    return newInstance(trackErrorEventUseCaseProvider.get());
  }

  public static ResetEnterPinViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ResetEnterPinViewModel_Factory(trackErrorEventUseCaseProvider);
  }

  public static ResetEnterPinViewModel newInstance(TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ResetEnterPinViewModel(trackErrorEventUseCase);
  }
}
