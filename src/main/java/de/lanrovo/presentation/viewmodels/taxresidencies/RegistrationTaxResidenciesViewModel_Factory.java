/*
 * Builds RegistrationTaxResidenciesViewModel instances from five dependencies: use cases to fetch
 * and delete tax residencies, an event tracker, a flag-URL lookup and a jurisdiction getter. The
 * constructor and create only store the providers. get() resolves all five, in the same order as
 * the view model constructor, and hands them to newInstance. newInstance can also be called with
 * ready-made dependencies, bypassing the providers entirely.
 */
package de.lanrovo.presentation.viewmodels.taxresidencies;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.registration.taxresedencies.DeleteTaxResidency;
import de.lanrovo.domain.interactor.registration.taxresedencies.GetTaxResidencies;

import javax.inject.Provider;

public final class RegistrationTaxResidenciesViewModel_Factory implements Factory<RegistrationTaxResidenciesViewModel> {
  private final Provider<GetTaxResidencies> getTaxResidenciesProvider;

  private final Provider<DeleteTaxResidency> deleteTaxResidencyProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * None of the providers is resolved here, so any failure while building a dependency shows up in
   * get(), not at construction.
   */
  public RegistrationTaxResidenciesViewModel_Factory(
      Provider<GetTaxResidencies> getTaxResidenciesProvider,
      Provider<DeleteTaxResidency> deleteTaxResidencyProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getTaxResidenciesProvider = getTaxResidenciesProvider;
    this.deleteTaxResidencyProvider = deleteTaxResidencyProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public RegistrationTaxResidenciesViewModel get() {
    // Each call builds a new view model and queries every provider again, so the view model
    // receives whatever instances those bindings supply at that moment, shared or new.
    return newInstance(getTaxResidenciesProvider.get(), deleteTaxResidencyProvider.get(), trackEventUseCaseProvider.get(), getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static RegistrationTaxResidenciesViewModel_Factory create(
      Provider<GetTaxResidencies> getTaxResidenciesProvider,
      Provider<DeleteTaxResidency> deleteTaxResidencyProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationTaxResidenciesViewModel_Factory(getTaxResidenciesProvider, deleteTaxResidencyProvider, trackEventUseCaseProvider, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * The parameter order here matches get(), create and the view model constructor, so adding or
   * moving a dependency means changing all of them together.
   */
  public static RegistrationTaxResidenciesViewModel newInstance(GetTaxResidencies getTaxResidencies,
      DeleteTaxResidency deleteTaxResidency, TrackEventUseCase trackEventUseCase,
      GetFlagUrl getFlagUrl, JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationTaxResidenciesViewModel(getTaxResidencies, deleteTaxResidency, trackEventUseCase, getFlagUrl, jurisdictionGetterUseCase);
  }
}
