/*
 * Builds a RegistrationFatcaViewModel from seven dependencies: use cases that add tax residencies,
 * delete all tax residencies and send FATCA data, three tracking use cases and a jurisdiction
 * getter. The constructor or the static create keeps one Provider per dependency. On each get()
 * the Providers are resolved and passed to newInstance, which calls the view model constructor.
 * newInstance also serves callers that already hold all seven objects.
 */
package de.lanrovo.presentation.viewmodels.registration.fatca;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.registration.SendFatca;
import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase;
import de.lanrovo.domain.interactor.registration.taxresedencies.DeleteAllTaxResidencies;

import javax.inject.Provider;

/**
 * Implementing the Dagger Factory interface lets an injector obtain a fresh view model from get()
 * without knowing its constructor.
 */
public final class RegistrationFatcaViewModel_Factory implements Factory<RegistrationFatcaViewModel> {
  /**
   * Providers stay unresolved until get() runs. A failure inside one of them therefore appears
   * only when a view model is requested, not when the factory is built.
   */
  private final Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider;

  private final Provider<DeleteAllTaxResidencies> deleteAllTaxResidenciesProvider;

  private final Provider<SendFatca> sendFatcaProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public RegistrationFatcaViewModel_Factory(
      Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider,
      Provider<DeleteAllTaxResidencies> deleteAllTaxResidenciesProvider,
      Provider<SendFatca> sendFatcaProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.addTaxResidencyUseCaseProvider = addTaxResidencyUseCaseProvider;
    this.deleteAllTaxResidenciesProvider = deleteAllTaxResidenciesProvider;
    this.sendFatcaProvider = sendFatcaProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Providers are queried in declaration order. If
   * one throws, the Providers after it are not queried and no view model is created. Whether the
   * objects are new or shared depends on each Provider's binding.
   */
  @Override
  public RegistrationFatcaViewModel get() {
    return newInstance(addTaxResidencyUseCaseProvider.get(), deleteAllTaxResidenciesProvider.get(), sendFatcaProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a separate factory that shares the
   * given Providers.
   */
  public static RegistrationFatcaViewModel_Factory create(
      Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider,
      Provider<DeleteAllTaxResidencies> deleteAllTaxResidenciesProvider,
      Provider<SendFatca> sendFatcaProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationFatcaViewModel_Factory(addTaxResidencyUseCaseProvider, deleteAllTaxResidenciesProvider, sendFatcaProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Arguments go positionally to the view model constructor. The seven parameter types are all
   * different, so a reordering is caught at compile time rather than passing, for example, the
   * delete use case where the add use case belongs.
   */
  public static RegistrationFatcaViewModel newInstance(
      AddTaxResidencyUseCase addTaxResidencyUseCase,
      DeleteAllTaxResidencies deleteAllTaxResidencies, SendFatca sendFatca,
      TrackEventUseCase trackEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationFatcaViewModel(addTaxResidencyUseCase, deleteAllTaxResidencies, sendFatca, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, jurisdictionGetterUseCase);
  }
}
