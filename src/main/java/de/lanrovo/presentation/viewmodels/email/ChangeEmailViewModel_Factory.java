/*
 * Creates ChangeEmailViewModel instances from a Provider of the email change repository and one of
 * the error tracking use case. Both are resolved only when get is called and are passed to
 * newInstance in that order.
 */
package de.lanrovo.presentation.viewmodels.email;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.EmailChangeRepository;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<EmailChangeRepository> emailChangeRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ChangeEmailViewModel_Factory(Provider<EmailChangeRepository> emailChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.emailChangeRepositoryProvider = emailChangeRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Resolves both providers on each call, so every call yields a separate view model instance.
   */
  @Override
  public ChangeEmailViewModel get() {
    return newInstance(emailChangeRepositoryProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<EmailChangeRepository> emailChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangeEmailViewModel_Factory(emailChangeRepositoryProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, bypassing the providers.
   */
  public static ChangeEmailViewModel newInstance(EmailChangeRepository emailChangeRepository,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangeEmailViewModel(emailChangeRepository, trackErrorEventUseCase);
  }
}
