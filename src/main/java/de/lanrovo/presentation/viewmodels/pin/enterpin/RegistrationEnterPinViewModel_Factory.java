/*
 * Supplies RegistrationEnterPinViewModel instances from two tracking providers, one for error
 * events and one for ordinary events. The providers are stored at construction. get() resolves
 * both in a fixed order and forwards them to newInstance. That static method builds the view model
 * when the dependencies are already resolved.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;

import javax.inject.Provider;

public final class RegistrationEnterPinViewModel_Factory implements Factory<RegistrationEnterPinViewModel> {
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  public RegistrationEnterPinViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  @Override
  public RegistrationEnterPinViewModel get() {
    // The error tracker is resolved before the event tracker, and newInstance takes them in that
    // same order. Both parameters are distinct types, so a swap would fail to compile rather than
    // mix up the trackers.
    return newInstance(trackErrorEventUseCaseProvider.get(), trackEventUseCaseProvider.get());
  }

  public static RegistrationEnterPinViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new RegistrationEnterPinViewModel_Factory(trackErrorEventUseCaseProvider, trackEventUseCaseProvider);
  }

  public static RegistrationEnterPinViewModel newInstance(TrackErrorEventUseCase trackErrorEventUseCase,
      TrackEventUseCase trackEventUseCase) {
    return new RegistrationEnterPinViewModel(trackErrorEventUseCase, trackEventUseCase);
  }
}
