/*
 * Builds RegistrationCountriesRemoteDataSource objects for Dagger. The factory keeps a provider
 * for the countries API. Each get() call asks that provider for an API object and passes it to
 * newInstance, which calls the constructor.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.RegistrationCountriesApi;

import javax.inject.Provider;

public final class RegistrationCountriesRemoteDataSource_Factory implements Factory<RegistrationCountriesRemoteDataSource> {
  /**
   * Resolved lazily: the API object is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<RegistrationCountriesApi> registrationCountriesApiProvider;

  public RegistrationCountriesRemoteDataSource_Factory(
      Provider<RegistrationCountriesApi> registrationCountriesApiProvider) {
    this.registrationCountriesApiProvider = registrationCountriesApiProvider;
  }

  @Override
  public RegistrationCountriesRemoteDataSource get() {
    return newInstance(registrationCountriesApiProvider.get());
  }

  public static RegistrationCountriesRemoteDataSource_Factory create(
      Provider<RegistrationCountriesApi> registrationCountriesApiProvider) {
    return new RegistrationCountriesRemoteDataSource_Factory(registrationCountriesApiProvider);
  }

  public static RegistrationCountriesRemoteDataSource newInstance(
      RegistrationCountriesApi registrationCountriesApi) {
    return new RegistrationCountriesRemoteDataSource(registrationCountriesApi);
  }
}
