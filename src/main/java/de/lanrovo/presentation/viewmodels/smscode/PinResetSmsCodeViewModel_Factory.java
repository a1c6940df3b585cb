/*
 * Supplies PinResetSmsCodeViewModel instances to Dagger from three providers, for the PIN reset
 * repository and the click and error trackers. A get call resolves them in constructor order and
 * routes the values through newInstance into the view-model constructor. The factory keeps no
 * other state.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.PinResetRepository;

import javax.inject.Provider;

public final class PinResetSmsCodeViewModel_Factory implements Factory<PinResetSmsCodeViewModel> {
  /**
   * Held as a provider so the repository is only requested when get runs.
   */
  private final Provider<PinResetRepository> pinResetRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Only assigns fields; a null provider fails later, inside get.
   */
  public PinResetSmsCodeViewModel_Factory(
      Provider<PinResetRepository> pinResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.pinResetRepositoryProvider = pinResetRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Never caches: every call returns a new PinResetSmsCodeViewModel.
   */
  @Override
  public PinResetSmsCodeViewModel get() {
    return newInstance(pinResetRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static PinResetSmsCodeViewModel_Factory create(
      Provider<PinResetRepository> pinResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new PinResetSmsCodeViewModel_Factory(pinResetRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Direct construction from resolved dependencies, skipping the providers.
   */
  public static PinResetSmsCodeViewModel newInstance(PinResetRepository pinResetRepository,
      TrackClickEventUseCase trackClickEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase) {
    return new PinResetSmsCodeViewModel(pinResetRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
