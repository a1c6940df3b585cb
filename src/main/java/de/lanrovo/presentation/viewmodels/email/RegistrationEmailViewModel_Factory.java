/*
 * Creates RegistrationEmailViewModel instances from providers of the registration repository, the
 * event tracking use case and the error tracking use case. The providers stay unresolved until
 * get, which pulls one value from each and forwards them to newInstance. create is a static
 * equivalent of the constructor.
 */
package de.lanrovo.presentation.viewmodels.email;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class RegistrationEmailViewModel_Factory implements Factory<RegistrationEmailViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public RegistrationEmailViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * A new view model comes back from each call, built from whatever the three providers return at
   * that moment.
   */
  @Override
  public RegistrationEmailViewModel get() {
    return newInstance(registrationRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one.
   */
  public static RegistrationEmailViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new RegistrationEmailViewModel_Factory(registrationRepositoryProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Parameters follow the view model constructor's order: repository, event tracker, error
   * tracker.
   */
  public static RegistrationEmailViewModel newInstance(
      RegistrationRepository registrationRepository, TrackEventUseCase trackEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new RegistrationEmailViewModel(registrationRepository, trackEventUseCase, trackErrorEventUseCase);
  }
}
