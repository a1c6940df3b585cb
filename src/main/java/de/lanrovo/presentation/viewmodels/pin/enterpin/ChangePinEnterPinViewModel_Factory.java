/*
 * Supplies ChangePinEnterPinViewModel instances from a single TrackErrorEventUseCase provider.
 * get() resolves that provider on each call and passes the result through newInstance. create()
 * and the public constructor do the same job.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;

import javax.inject.Provider;

public final class ChangePinEnterPinViewModel_Factory implements Factory<ChangePinEnterPinViewModel> {
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ChangePinEnterPinViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public ChangePinEnterPinViewModel get() {
    // A fresh view model is built on every call. The tracker is reused only if its provider
    // returns a shared instance.
    return newInstance(trackErrorEventUseCaseProvider.get());
  }

  public static ChangePinEnterPinViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangePinEnterPinViewModel_Factory(trackErrorEventUseCaseProvider);
  }

  public static ChangePinEnterPinViewModel newInstance(TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangePinEnterPinViewModel(trackErrorEventUseCase);
  }
}
