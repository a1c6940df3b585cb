/*
 * Creates GetTaxResidencyCountryList objects for Dagger from a CountriesRepository provider.
 * create wraps the provider, get resolves it when an instance is requested, and newInstance builds
 * the use case from the resolved repository.
 */
package de.lanrovo.domain.interactor.countries;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.CountriesRepository;

import javax.inject.Provider;

public final class GetTaxResidencyCountryList_Factory implements Factory<GetTaxResidencyCountryList> {
  private final Provider<CountriesRepository> countriesRepositoryProvider;

  public GetTaxResidencyCountryList_Factory(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public GetTaxResidencyCountryList get() {
    // Nothing is stored between calls, so each request resolves the provider again and returns a
    // new use case.
    return newInstance(countriesRepositoryProvider.get());
  }

  public static GetTaxResidencyCountryList_Factory create(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    return new GetTaxResidencyCountryList_Factory(countriesRepositoryProvider);
  }

  public static GetTaxResidencyCountryList newInstance(CountriesRepository countriesRepository) {
    return new GetTaxResidencyCountryList(countriesRepository);
  }
}
