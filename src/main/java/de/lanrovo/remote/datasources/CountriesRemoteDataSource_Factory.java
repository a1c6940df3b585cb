/*
 * Creates CountriesRemoteDataSource objects from a CountriesApi provider; get resolves the
 * provider on each call and hands the API to newInstance, which wraps it in a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.CountriesApi;

import javax.inject.Provider;

public final class CountriesRemoteDataSource_Factory implements Factory<CountriesRemoteDataSource> {
  private final Provider<CountriesApi> countriesApiProvider;

  public CountriesRemoteDataSource_Factory(Provider<CountriesApi> countriesApiProvider) {
    this.countriesApiProvider = countriesApiProvider;
  }

  @Override
  public CountriesRemoteDataSource get() {
    return newInstance(countriesApiProvider.get());
  }

  public static CountriesRemoteDataSource_Factory create(
      Provider<CountriesApi> countriesApiProvider) {
    return new CountriesRemoteDataSource_Factory(countriesApiProvider);
  }

  /**
   * Accepts an already resolved API, so no provider is involved.
   */
  public static CountriesRemoteDataSource newInstance(CountriesApi countriesApi) {
    return new CountriesRemoteDataSource(countriesApi);
  }
}
