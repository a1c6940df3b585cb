/*
 * Creates KycVerificationRemoteDataSource objects, which depend on a RegistrationApi; get resolves
 * that provider and builds a new data source on each call.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.RegistrationApi;

import javax.inject.Provider;

public final class KycVerificationRemoteDataSource_Factory implements Factory<KycVerificationRemoteDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  public KycVerificationRemoteDataSource_Factory(
      Provider<RegistrationApi> registrationApiProvider) {
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public KycVerificationRemoteDataSource get() {
    return newInstance(registrationApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same RegistrationApi provider and storing it
   * unread.
   */
  public static KycVerificationRemoteDataSource_Factory create(
      Provider<RegistrationApi> registrationApiProvider) {
    return new KycVerificationRemoteDataSource_Factory(registrationApiProvider);
  }

  public static KycVerificationRemoteDataSource newInstance(RegistrationApi registrationApi) {
    return new KycVerificationRemoteDataSource(registrationApi);
  }
}
