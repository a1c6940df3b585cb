/*
 * Produces RegistrationBirthplaceViewModel for Dagger from five use-case providers. The
 * constructor or create() keeps the providers, and get() resolves them in a fixed order and passes
 * the results to newInstance(), which is the only place here that calls the view model's
 * constructor. Nothing is cached, so each get() gives a separate view model.
 */
package de.lanrovo.presentation.viewmodels.registration.birthplace;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.registration.birthplace.GetAutocompleteBirthplaceUseCase;
import de.lanrovo.domain.interactor.registration.birthplace.GetBirthplaceByIdUseCase;

import javax.inject.Provider;

public final class RegistrationBirthplaceViewModel_Factory implements Factory<RegistrationBirthplaceViewModel> {
  private final Provider<GetAutocompleteBirthplaceUseCase> getAutocompleteBirthplaceUseCaseProvider;

  private final Provider<GetBirthplaceByIdUseCase> getBirthplaceByIdUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * Only assigns fields: no provider is called and none is checked for null, so a missing binding
   * shows up only when get() runs.
   */
  public RegistrationBirthplaceViewModel_Factory(
      Provider<GetAutocompleteBirthplaceUseCase> getAutocompleteBirthplaceUseCaseProvider,
      Provider<GetBirthplaceByIdUseCase> getBirthplaceByIdUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getAutocompleteBirthplaceUseCaseProvider = getAutocompleteBirthplaceUseCaseProvider;
    this.getBirthplaceByIdUseCaseProvider = getBirthplaceByIdUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public RegistrationBirthplaceViewModel get() {
    // Resolves the providers left to right in the same order as the constructor parameters, so a
    // provider that throws stops the call before later providers are touched, and no view model is
    // built.
    return newInstance(getAutocompleteBirthplaceUseCaseProvider.get(), getBirthplaceByIdUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static RegistrationBirthplaceViewModel_Factory create(
      Provider<GetAutocompleteBirthplaceUseCase> getAutocompleteBirthplaceUseCaseProvider,
      Provider<GetBirthplaceByIdUseCase> getBirthplaceByIdUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // Static counterpart of the constructor that returns a new factory on every call.
    return new RegistrationBirthplaceViewModel_Factory(getAutocompleteBirthplaceUseCaseProvider, getBirthplaceByIdUseCaseProvider, trackErrorEventUseCaseProvider, trackClickEventUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready use-case instances, bypassing the providers. Here
   * the error tracker comes before the click tracker, the reverse of the birthdate factory's
   * order.
   */
  public static RegistrationBirthplaceViewModel newInstance(
      GetAutocompleteBirthplaceUseCase getAutocompleteBirthplaceUseCase,
      GetBirthplaceByIdUseCase getBirthplaceByIdUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationBirthplaceViewModel(getAutocompleteBirthplaceUseCase, getBirthplaceByIdUseCase, trackErrorEventUseCase, trackClickEventUseCase, jurisdictionGetterUseCase);
  }
}
