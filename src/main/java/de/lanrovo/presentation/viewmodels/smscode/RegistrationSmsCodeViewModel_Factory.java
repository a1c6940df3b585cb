/*
 * Creates RegistrationSmsCodeViewModel objects for Dagger from four providers: an auth repository,
 * a general event tracker, a click tracker and an error tracker. get resolves each provider once,
 * in that order, and passes the values to newInstance, which calls the view-model constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.repository.auth.AuthRepository;

import javax.inject.Provider;

public final class RegistrationSmsCodeViewModel_Factory implements Factory<RegistrationSmsCodeViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The general event tracker sits between the repository and the click tracker in every parameter
   * list. Its position must match across the constructor, create, get and newInstance.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public RegistrationSmsCodeViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Returns a new view model per call, built from freshly requested dependencies.
   */
  @Override
  public RegistrationSmsCodeViewModel get() {
    return newInstance(authRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, and returns a new factory each time.
   */
  public static RegistrationSmsCodeViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new RegistrationSmsCodeViewModel_Factory(authRepositoryProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Lets callers build the view model from resolved dependencies without providers.
   */
  public static RegistrationSmsCodeViewModel newInstance(AuthRepository authRepository,
      TrackEventUseCase trackEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new RegistrationSmsCodeViewModel(authRepository, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
