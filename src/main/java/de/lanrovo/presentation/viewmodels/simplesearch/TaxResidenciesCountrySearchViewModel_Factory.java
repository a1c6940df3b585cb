/*
 * Supplies TaxResidenciesCountrySearchViewModel objects via Dagger's Factory interface, using
 * providers for the tax residency country list, the flag URL lookup and the jurisdiction getter
 * use case. It takes the same three dependency types, in the same order, as
 * ChangeTaxResidenciesSearchViewModel_Factory, but builds a different view model. The providers
 * are held as final fields and resolved only when get() runs.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetTaxResidencyCountryList;

import javax.inject.Provider;

public final class TaxResidenciesCountrySearchViewModel_Factory implements Factory<TaxResidenciesCountrySearchViewModel> {
  private final Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public TaxResidenciesCountrySearchViewModel_Factory(
      Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getTaxResidencyCountryListProvider = getTaxResidencyCountryListProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public TaxResidenciesCountrySearchViewModel get() {
    // Each call resolves the three providers in declaration order and returns a new view model, so
    // two calls never share an instance.
    return newInstance(getTaxResidencyCountryListProvider.get(), getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor: it only stores the providers and resolves nothing yet.
   */
  public static TaxResidenciesCountrySearchViewModel_Factory create(
      Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new TaxResidenciesCountrySearchViewModel_Factory(getTaxResidencyCountryListProvider, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  public static TaxResidenciesCountrySearchViewModel newInstance(
      GetTaxResidencyCountryList getTaxResidencyCountryList, GetFlagUrl getFlagUrl,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new TaxResidenciesCountrySearchViewModel(getTaxResidencyCountryList, getFlagUrl, jurisdictionGetterUseCase);
  }
}
