/*
 * Creates RegistrationRepositoryImpl from four collaborators: a RegistrationDataSource, a
 * CountriesDataSource stored as remote, a RegistrationCountriesDataSource and a
 * CountriesDataSource stored as cache. Each sits behind its own provider; get() resolves all four
 * in order and newInstance forwards them by position to the repository constructor. create builds
 * the factory from the same four providers.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.CountriesDataSource;
import de.lanrovo.data.datasources.user.RegistrationCountriesDataSource;
import de.lanrovo.data.datasources.user.RegistrationDataSource;

import javax.inject.Provider;

public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<RegistrationDataSource> registrationRemoteDataSourceProvider;

  /**
   * The second and fourth providers share the type CountriesDataSource, so the compiler cannot
   * catch them being swapped; position alone keeps remote and cache apart in the constructor, in
   * create and in newInstance.
   */
  private final Provider<CountriesDataSource> countriesRemoteDataSourceProvider;

  private final Provider<RegistrationCountriesDataSource> registrationCountriesDataSourceProvider;

  private final Provider<CountriesDataSource> countriesCacheDataSourceProvider;

  public RegistrationRepositoryImpl_Factory(
      Provider<RegistrationDataSource> registrationRemoteDataSourceProvider,
      Provider<CountriesDataSource> countriesRemoteDataSourceProvider,
      Provider<RegistrationCountriesDataSource> registrationCountriesDataSourceProvider,
      Provider<CountriesDataSource> countriesCacheDataSourceProvider) {
    this.registrationRemoteDataSourceProvider = registrationRemoteDataSourceProvider;
    this.countriesRemoteDataSourceProvider = countriesRemoteDataSourceProvider;
    this.registrationCountriesDataSourceProvider = registrationCountriesDataSourceProvider;
    this.countriesCacheDataSourceProvider = countriesCacheDataSourceProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // Arguments evaluate left to right, so the registration data source is resolved first and the
    // countries cache last; if, for example, the third provider throws, the cache provider is
    // never called and no repository is created.
    return newInstance(registrationRemoteDataSourceProvider.get(), countriesRemoteDataSourceProvider.get(), registrationCountriesDataSourceProvider.get(), countriesCacheDataSourceProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(
      Provider<RegistrationDataSource> registrationRemoteDataSourceProvider,
      Provider<CountriesDataSource> countriesRemoteDataSourceProvider,
      Provider<RegistrationCountriesDataSource> registrationCountriesDataSourceProvider,
      Provider<CountriesDataSource> countriesCacheDataSourceProvider) {
    return new RegistrationRepositoryImpl_Factory(registrationRemoteDataSourceProvider, countriesRemoteDataSourceProvider, registrationCountriesDataSourceProvider, countriesCacheDataSourceProvider);
  }

  /**
   * Used by get() and also callable directly; it only calls the constructor, so its argument order
   * is the constructor's order.
   */
  public static RegistrationRepositoryImpl newInstance(
      RegistrationDataSource registrationRemoteDataSource,
      CountriesDataSource countriesRemoteDataSource,
      RegistrationCountriesDataSource registrationCountriesDataSource,
      CountriesDataSource countriesCacheDataSource) {
    return new RegistrationRepositoryImpl(registrationRemoteDataSource, countriesRemoteDataSource, registrationCountriesDataSource, countriesCacheDataSource);
  }
}
