/*
 * Supplies ResetPinConfirmViewModel instances from a PinResetRepository provider and a
 * TrackErrorEventUseCase provider. get() resolves both and forwards them to newInstance, which
 * calls the view model constructor in the same order.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.PinResetRepository;

import javax.inject.Provider;

public final class ResetPinConfirmViewModel_Factory implements Factory<ResetPinConfirmViewModel> {
  /**
   * The field and the constructor parameter are named resetPinResetRepositoryProvider, while
   * newInstance names the resolved value resetPinRepository. Both refer to the same
   * PinResetRepository dependency.
   */
  private final Provider<PinResetRepository> resetPinResetRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ResetPinConfirmViewModel_Factory(
      Provider<PinResetRepository> resetPinResetRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.resetPinResetRepositoryProvider = resetPinResetRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public ResetPinConfirmViewModel get() {
    // A new view model is built per call, with the repository passed before the tracker.
    return newInstance(resetPinResetRepositoryProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static ResetPinConfirmViewModel_Factory create(
      Provider<PinResetRepository> resetPinResetRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ResetPinConfirmViewModel_Factory(resetPinResetRepositoryProvider, trackErrorEventUseCaseProvider);
  }

  public static ResetPinConfirmViewModel newInstance(PinResetRepository resetPinRepository,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ResetPinConfirmViewModel(resetPinRepository, trackErrorEventUseCase);
  }
}
