/*
 * Supplies ChangePinCurrentPinViewModel instances to the injector by pairing a PinChangeRepository
 * provider with a TrackErrorEventUseCase provider. Both providers are fixed when the factory is
 * built. Each get() call resolves both of them and hands the results to newInstance. Callers that
 * already hold the two dependencies can call newInstance directly and skip the providers.
 */
package de.lanrovo.presentation.viewmodels.pin;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.PinChangeRepository;

import javax.inject.Provider;

public final class ChangePinCurrentPinViewModel_Factory implements Factory<ChangePinCurrentPinViewModel> {
  private final Provider<PinChangeRepository> pinChangeRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ChangePinCurrentPinViewModel_Factory(
      Provider<PinChangeRepository> pinChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.pinChangeRepositoryProvider = pinChangeRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public ChangePinCurrentPinViewModel get() {
    // Both providers are asked again on every call, so two get() calls build two separate view
    // models. Whether those view models share a repository or tracker depends only on how each
    // provider is scoped.
    return newInstance(pinChangeRepositoryProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static ChangePinCurrentPinViewModel_Factory create(
      Provider<PinChangeRepository> pinChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangePinCurrentPinViewModel_Factory(pinChangeRepositoryProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * The argument order here must match the view model constructor: repository first, then error
   * tracking.
   */
  public static ChangePinCurrentPinViewModel newInstance(PinChangeRepository pinChangeRepository,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangePinCurrentPinViewModel(pinChangeRepository, trackErrorEventUseCase);
  }
}
