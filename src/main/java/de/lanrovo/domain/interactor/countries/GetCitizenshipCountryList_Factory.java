/*
 * Supplies GetCitizenshipCountryList objects to Dagger, each holding a CountriesRepository. The
 * provider passed to create is stored, resolved on each get, and the result goes through
 * newInstance to the constructor.
 */
package de.lanrovo.domain.interactor.countries;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.CountriesRepository;

import javax.inject.Provider;

public final class GetCitizenshipCountryList_Factory implements Factory<GetCitizenshipCountryList> {
  private final Provider<CountriesRepository> countriesRepositoryProvider;

  public GetCitizenshipCountryList_Factory(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public GetCitizenshipCountryList get() {
    // A fresh use case comes back from each call; only the provider decides whether the repository
    // inside is shared.
    return newInstance(countriesRepositoryProvider.get());
  }

  public static GetCitizenshipCountryList_Factory create(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    return new GetCitizenshipCountryList_Factory(countriesRepositoryProvider);
  }

  public static GetCitizenshipCountryList newInstance(CountriesRepository countriesRepository) {
    return new GetCitizenshipCountryList(countriesRepository);
  }
}
