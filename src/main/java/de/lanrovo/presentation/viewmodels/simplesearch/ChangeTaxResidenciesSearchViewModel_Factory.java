/*
 * Supplies ChangeTaxResidenciesSearchViewModel objects through Dagger's Factory interface from
 * three providers: the tax residency country list, the flag URL lookup and the jurisdiction getter
 * use case. The constructor and create only store the providers. get() resolves all three and
 * hands them to newInstance, which calls the view model's constructor. Its wiring matches
 * TaxResidenciesCountrySearchViewModel_Factory, with the same three dependency types in the same
 * order.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetTaxResidencyCountryList;

import javax.inject.Provider;

public final class ChangeTaxResidenciesSearchViewModel_Factory implements Factory<ChangeTaxResidenciesSearchViewModel> {
  private final Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public ChangeTaxResidenciesSearchViewModel_Factory(
      Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getTaxResidencyCountryListProvider = getTaxResidencyCountryListProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ChangeTaxResidenciesSearchViewModel get() {
    // The three providers are resolved in constructor order on every call, so each get() returns a
    // separate view model rather than a cached one.
    return newInstance(getTaxResidencyCountryListProvider.get(), getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static ChangeTaxResidenciesSearchViewModel_Factory create(
      Provider<GetTaxResidencyCountryList> getTaxResidencyCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new ChangeTaxResidenciesSearchViewModel_Factory(getTaxResidencyCountryListProvider, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, so a caller that holds
   * those objects can skip the providers.
   */
  public static ChangeTaxResidenciesSearchViewModel newInstance(
      GetTaxResidencyCountryList getTaxResidencyCountryList, GetFlagUrl getFlagUrl,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new ChangeTaxResidenciesSearchViewModel(getTaxResidencyCountryList, getFlagUrl, jurisdictionGetterUseCase);
  }
}
