/*
 * Supplies PersonalDataReviewViewModel to Dagger from providers of the registration repository,
 * the event tracking use case and the jurisdiction getter. The factory only stores the three
 * providers. get resolves them in constructor order and passes the values to newInstance, which
 * calls the view model constructor, so each get returns a new view model object.
 */
package de.lanrovo.presentation.viewmodels.registration.personaldatareview;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class PersonalDataReviewViewModel_Factory implements Factory<PersonalDataReviewViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * No provider is resolved here, so building the factory never triggers creation of a repository
   * or use case.
   */
  public PersonalDataReviewViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public PersonalDataReviewViewModel get() {
    // If a provider throws, the exception propagates before the constructor runs.
    return newInstance(registrationRepositoryProvider.get(), trackEventUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static PersonalDataReviewViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new PersonalDataReviewViewModel_Factory(registrationRepositoryProvider, trackEventUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Lets a view model be built from ready values without going through any Provider.
   */
  public static PersonalDataReviewViewModel newInstance(
      RegistrationRepository registrationRepository, TrackEventUseCase trackEventUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new PersonalDataReviewViewModel(registrationRepository, trackEventUseCase, jurisdictionGetterUseCase);
  }
}
