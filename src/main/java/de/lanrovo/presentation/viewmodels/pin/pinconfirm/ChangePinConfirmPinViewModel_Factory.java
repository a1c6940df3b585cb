/*
 * Supplies ChangePinConfirmPinViewModel instances by resolving a PinChangeRepository provider and
 * a TrackErrorEventUseCase provider. It follows the same shape as the current-PIN factory in the
 * pin package. Whether two screens in one change flow see the same repository therefore rests on
 * that repository's provider binding, not on this class.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.PinChangeRepository;

import javax.inject.Provider;

public final class ChangePinConfirmPinViewModel_Factory implements Factory<ChangePinConfirmPinViewModel> {
  private final Provider<PinChangeRepository> pinChangeRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ChangePinConfirmPinViewModel_Factory(
      Provider<PinChangeRepository> pinChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.pinChangeRepositoryProvider = pinChangeRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public ChangePinConfirmPinViewModel get() {
    // Both providers are resolved on each call, repository first, matching the parameter order of
    // newInstance and the view model constructor.
    return newInstance(pinChangeRepositoryProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static ChangePinConfirmPinViewModel_Factory create(
      Provider<PinChangeRepository> pinChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangePinConfirmPinViewModel_Factory(pinChangeRepositoryProvider, trackErrorEventUseCaseProvider);
  }

  public static ChangePinConfirmPinViewModel newInstance(PinChangeRepository pinChangeRepository,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangePinConfirmPinViewModel(pinChangeRepository, trackErrorEventUseCase);
  }
}
