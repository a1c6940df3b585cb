/*
 * Builds a RegistrationCitizenshipViewModel from six dependencies: two citizenship use cases
 * (delete all, add), three tracking use cases and a jurisdiction getter. The constructor, or the
 * static create, stores one Provider per dependency. Each get() call asks every Provider for a
 * value and passes the results to newInstance, which calls the view model constructor. Callers
 * that already hold the six objects can call newInstance directly and skip the Providers.
 */
package de.lanrovo.presentation.viewmodels.registration.citizenship;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.registration.citizenship.AddCitizenship;
import de.lanrovo.domain.interactor.registration.citizenship.DeleteAllCitizenships;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory interface, so an injector can call get() wherever this view model
 * is needed; the factory keeps no view model of its own.
 */
public final class RegistrationCitizenshipViewModel_Factory implements Factory<RegistrationCitizenshipViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is obtained until get() runs, and every
   * later get() asks each Provider again.
   */
  private final Provider<DeleteAllCitizenships> deleteAllCitizenshipsProvider;

  private final Provider<AddCitizenship> addCitizenshipProvider;

  private final Provider<TrackEventUseCase> trackingEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public RegistrationCitizenshipViewModel_Factory(
      Provider<DeleteAllCitizenships> deleteAllCitizenshipsProvider,
      Provider<AddCitizenship> addCitizenshipProvider,
      Provider<TrackEventUseCase> trackingEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.deleteAllCitizenshipsProvider = deleteAllCitizenshipsProvider;
    this.addCitizenshipProvider = addCitizenshipProvider;
    this.trackingEventUseCaseProvider = trackingEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Providers are queried in declaration order.
   * Whether each returns a new or shared object depends on how it is bound, so view models from
   * two get() calls may share dependencies.
   */
  @Override
  public RegistrationCitizenshipViewModel get() {
    return newInstance(
        deleteAllCitizenshipsProvider.get(),
        addCitizenshipProvider.get(),
        trackingEventUseCaseProvider.get(),
        trackClickEventUseCaseProvider.get(),
        trackErrorEventUseCaseProvider.get(),
        jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it builds a new factory on every call and caches
   * nothing.
   */
  public static RegistrationCitizenshipViewModel_Factory create(
      Provider<DeleteAllCitizenships> deleteAllCitizenshipsProvider,
      Provider<AddCitizenship> addCitizenshipProvider,
      Provider<TrackEventUseCase> trackingEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationCitizenshipViewModel_Factory(deleteAllCitizenshipsProvider, addCitizenshipProvider, trackingEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Arguments go positionally to the view model constructor. All six parameter types differ, so
   * passing them in the wrong order fails to compile rather than wiring the wrong use case.
   */
  public static RegistrationCitizenshipViewModel newInstance(
      DeleteAllCitizenships deleteAllCitizenships, AddCitizenship addCitizenship,
      TrackEventUseCase trackingEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationCitizenshipViewModel(deleteAllCitizenships, addCitizenship, trackingEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, jurisdictionGetterUseCase);
  }
}
