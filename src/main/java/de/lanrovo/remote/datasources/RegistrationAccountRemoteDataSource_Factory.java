/*
 * Creates RegistrationAccountRemoteDataSource objects from a RegistrationAccountApi provider. The
 * provider stays unread until get runs, which resolves it once per call and passes the API to
 * newInstance for a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.RegistrationAccountApi;

import javax.inject.Provider;

public final class RegistrationAccountRemoteDataSource_Factory implements Factory<RegistrationAccountRemoteDataSource> {
  private final Provider<RegistrationAccountApi> registrationAccountApiProvider;

  public RegistrationAccountRemoteDataSource_Factory(
      Provider<RegistrationAccountApi> registrationAccountApiProvider) {
    this.registrationAccountApiProvider = registrationAccountApiProvider;
  }

  @Override
  public RegistrationAccountRemoteDataSource get() {
    return newInstance(registrationAccountApiProvider.get());
  }

  public static RegistrationAccountRemoteDataSource_Factory create(
      Provider<RegistrationAccountApi> registrationAccountApiProvider) {
    return new RegistrationAccountRemoteDataSource_Factory(registrationAccountApiProvider);
  }

  /**
   * Constructs the data source from an already resolved API; get routes through here as well.
   */
  public static RegistrationAccountRemoteDataSource newInstance(
      RegistrationAccountApi registrationAccountApi) {
    return new RegistrationAccountRemoteDataSource(registrationAccountApi);
  }
}
