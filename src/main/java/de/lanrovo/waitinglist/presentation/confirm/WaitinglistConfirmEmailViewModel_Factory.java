/*
 * Dagger factory for WaitinglistConfirmEmailViewModel, which needs four collaborators: the
 * waiting-list repository, the SecureWaitingslistRegistrationTokenUseCase, and two tracking use
 * cases, one for events and one for errors. Each get() resolves all four providers afresh and
 * passes them to the constructor through newInstance, so every call builds a new view model.
 * create only wraps the providers in a factory.
 */
package de.lanrovo.waitinglist.presentation.confirm;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository;

import javax.inject.Provider;

public final class WaitinglistConfirmEmailViewModel_Factory implements Factory<WaitinglistConfirmEmailViewModel> {
  private final Provider<WaitinglistRepository> waitinglistRepositoryProvider;

  private final Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get() is called, so
   * building this factory triggers no dependency creation.
   */
  public WaitinglistConfirmEmailViewModel_Factory(
      Provider<WaitinglistRepository> waitinglistRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.waitinglistRepositoryProvider = waitinglistRepositoryProvider;
    this.secureWaitingslistRegistrationTokenUseCaseProvider = secureWaitingslistRegistrationTokenUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public WaitinglistConfirmEmailViewModel get() {
    // Providers are resolved in constructor parameter order, and no instance is cached between
    // calls.
    return newInstance(waitinglistRepositoryProvider.get(), secureWaitingslistRegistrationTokenUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static WaitinglistConfirmEmailViewModel_Factory create(
      Provider<WaitinglistRepository> waitinglistRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new WaitinglistConfirmEmailViewModel_Factory(waitinglistRepositoryProvider, secureWaitingslistRegistrationTokenUseCaseProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers. The four
   * parameter types all differ, so passing them in the wrong order fails to compile.
   */
  public static WaitinglistConfirmEmailViewModel newInstance(
      WaitinglistRepository waitinglistRepository,
      SecureWaitingslistRegistrationTokenUseCase secureWaitingslistRegistrationTokenUseCase,
      TrackEventUseCase trackEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase) {
    return new WaitinglistConfirmEmailViewModel(waitinglistRepository, secureWaitingslistRegistrationTokenUseCase, trackEventUseCase, trackErrorEventUseCase);
  }
}
