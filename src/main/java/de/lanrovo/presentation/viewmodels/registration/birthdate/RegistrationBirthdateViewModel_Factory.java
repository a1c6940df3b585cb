/*
 * Creates RegistrationBirthdateViewModel for Dagger from four providers, among them a
 * SchedulerProvider that is passed through like any other dependency. The stored providers are
 * resolved only inside get(), which forwards their values to newInstance() and so to the view
 * model's constructor.
 */
package de.lanrovo.presentation.viewmodels.registration.birthdate;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class RegistrationBirthdateViewModel_Factory implements Factory<RegistrationBirthdateViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Named schedulerProvider although it is a Provider wrapping a SchedulerProvider, so get() on it
   * yields the SchedulerProvider itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RegistrationBirthdateViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationBirthdateViewModel get() {
    // Four provider lookups per call, then a new view model. A null provider from the constructor
    // surfaces here as a NullPointerException.
    return newInstance(registrationRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), schedulerProvider.get());
  }

  public static RegistrationBirthdateViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // create() adds nothing beyond the constructor and returns a new factory each time.
    return new RegistrationBirthdateViewModel_Factory(registrationRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, schedulerProvider);
  }

  /**
   * Direct construction entry point that needs no providers. The argument order matches the view
   * model constructor: repository, click tracking, error tracking, schedulers.
   */
  public static RegistrationBirthdateViewModel newInstance(
      RegistrationRepository registrationRepository, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, SchedulerProvider schedulerProvider) {
    return new RegistrationBirthdateViewModel(registrationRepository, trackClickEventUseCase, trackErrorEventUseCase, schedulerProvider);
  }
}
