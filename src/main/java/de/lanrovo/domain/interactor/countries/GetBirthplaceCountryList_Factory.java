/*
 * Builds GetBirthplaceCountryList objects for Dagger around a CountriesRepository. create wraps
 * the repository provider in a new factory, get resolves it at request time and hands it to
 * newInstance, which calls the constructor.
 */
package de.lanrovo.domain.interactor.countries;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.CountriesRepository;

import javax.inject.Provider;

public final class GetBirthplaceCountryList_Factory implements Factory<GetBirthplaceCountryList> {
  private final Provider<CountriesRepository> countriesRepositoryProvider;

  public GetBirthplaceCountryList_Factory(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public GetBirthplaceCountryList get() {
    // Every call yields a new GetBirthplaceCountryList; the factory keeps no instance of its own.
    return newInstance(countriesRepositoryProvider.get());
  }

  public static GetBirthplaceCountryList_Factory create(
      Provider<CountriesRepository> countriesRepositoryProvider) {
    return new GetBirthplaceCountryList_Factory(countriesRepositoryProvider);
  }

  public static GetBirthplaceCountryList newInstance(CountriesRepository countriesRepository) {
    return new GetBirthplaceCountryList(countriesRepository);
  }
}
