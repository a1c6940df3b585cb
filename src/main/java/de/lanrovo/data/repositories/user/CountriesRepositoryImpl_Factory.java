/*
 * Produces CountriesRepositoryImpl from two CountriesDataSource instances, one stored as the
 * remote source and one as the cache source. get() resolves both and forwards them to the
 * constructor through newInstance.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.CountriesDataSource;

import javax.inject.Provider;

public final class CountriesRepositoryImpl_Factory implements Factory<CountriesRepositoryImpl> {
  private final Provider<CountriesDataSource> countriesRemoteDataSourceProvider;

  private final Provider<CountriesDataSource> countriesCacheDataSourceProvider;

  /**
   * Both parameters share the type CountriesDataSource, so swapping them still compiles; position
   * alone decides which one lands in the constructor's remote slot and which in its cache slot.
   */
  public CountriesRepositoryImpl_Factory(
      Provider<CountriesDataSource> countriesRemoteDataSourceProvider,
      Provider<CountriesDataSource> countriesCacheDataSourceProvider) {
    this.countriesRemoteDataSourceProvider = countriesRemoteDataSourceProvider;
    this.countriesCacheDataSourceProvider = countriesCacheDataSourceProvider;
  }

  @Override
  public CountriesRepositoryImpl get() {
    // The remote provider is resolved before the cache provider because arguments evaluate left to
    // right.
    return newInstance(countriesRemoteDataSourceProvider.get(), countriesCacheDataSourceProvider.get());
  }

  public static CountriesRepositoryImpl_Factory create(
      Provider<CountriesDataSource> countriesRemoteDataSourceProvider,
      Provider<CountriesDataSource> countriesCacheDataSourceProvider) {
    return new CountriesRepositoryImpl_Factory(countriesRemoteDataSourceProvider, countriesCacheDataSourceProvider);
  }

  public static CountriesRepositoryImpl newInstance(
      CountriesDataSource countriesRemoteDataSource,
      CountriesDataSource countriesCacheDataSource) {
    return new CountriesRepositoryImpl(countriesRemoteDataSource, countriesCacheDataSource);
  }
}
