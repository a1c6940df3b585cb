/*
 * Builds email-verification view models from two providers, one for a waiting-list repository and
 * one for a registration-token use case.
 */
package de.lanrovo.waitinglist.presentation.verification;

import dagger.internal.Factory;

import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository;

import javax.inject.Provider;

public final class WaitinglistEmailVerificationViewModel_Factory implements Factory<WaitinglistEmailVerificationViewModel> {
  /**
   * Providers are held rather than values, so dependencies are asked for only when a view model is
   * built.
   */
  private final Provider<WaitinglistRepository> waitinglistRepositoryProvider;

  private final Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider;

  public WaitinglistEmailVerificationViewModel_Factory(
      Provider<WaitinglistRepository> waitinglistRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider) {
    this.waitinglistRepositoryProvider = waitinglistRepositoryProvider;
    this.waitingslistRegistrationTokenUseCaseProvider = waitingslistRegistrationTokenUseCaseProvider;
  }

  @Override
  public WaitinglistEmailVerificationViewModel get() {
    // Each call resolves both providers and builds a new view model; whether dependencies are
    // shared between calls depends on the providers.
    return newInstance(waitinglistRepositoryProvider.get(), waitingslistRegistrationTokenUseCaseProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without resolving either of them.
   */
  public static WaitinglistEmailVerificationViewModel_Factory create(
      Provider<WaitinglistRepository> waitinglistRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider) {
    return new WaitinglistEmailVerificationViewModel_Factory(waitinglistRepositoryProvider, waitingslistRegistrationTokenUseCaseProvider);
  }

  /**
   * Builds a view model straight from ready dependencies, bypassing providers; get delegates here,
   * so both paths construct it the same way.
   */
  public static WaitinglistEmailVerificationViewModel newInstance(
      WaitinglistRepository waitinglistRepository,
      SecureWaitingslistRegistrationTokenUseCase waitingslistRegistrationTokenUseCase) {
    return new WaitinglistEmailVerificationViewModel(waitinglistRepository, waitingslistRegistrationTokenUseCase);
  }
}
