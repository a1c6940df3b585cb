/*
 * Builds BirthplaceCountrySearchViewModel objects for Dagger's Factory interface. It pulls a
 * GetBirthplaceCountryList and a GetFlagUrl from its two stored providers and passes them to the
 * view model's constructor. The providers are queried only inside get(), so creating the factory
 * does not create or look up either dependency.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetBirthplaceCountryList;

import javax.inject.Provider;

public final class BirthplaceCountrySearchViewModel_Factory implements Factory<BirthplaceCountrySearchViewModel> {
  private final Provider<GetBirthplaceCountryList> getBirthplaceCountryListProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  public BirthplaceCountrySearchViewModel_Factory(
      Provider<GetBirthplaceCountryList> getBirthplaceCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    this.getBirthplaceCountryListProvider = getBirthplaceCountryListProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
  }

  @Override
  public BirthplaceCountrySearchViewModel get() {
    // Each call builds a new view model. The country-list provider is asked first and the flag
    // provider second, matching the constructor's argument order.
    return newInstance(getBirthplaceCountryListProvider.get(), getFlagUrlProvider.get());
  }

  public static BirthplaceCountrySearchViewModel_Factory create(
      Provider<GetBirthplaceCountryList> getBirthplaceCountryListProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    return new BirthplaceCountrySearchViewModel_Factory(getBirthplaceCountryListProvider, getFlagUrlProvider);
  }

  public static BirthplaceCountrySearchViewModel newInstance(
      GetBirthplaceCountryList getBirthplaceCountryList, GetFlagUrl getFlagUrl) {
    return new BirthplaceCountrySearchViewModel(getBirthplaceCountryList, getFlagUrl);
  }
}
