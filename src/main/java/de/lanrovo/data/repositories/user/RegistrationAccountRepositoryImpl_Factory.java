/*
 * Produces RegistrationAccountRepositoryImpl instances: the factory holds one
 * RegistrationAccountDataSource provider, get() resolves it, and newInstance passes the value to
 * the repository constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.RegistrationAccountDataSource;

import javax.inject.Provider;

public final class RegistrationAccountRepositoryImpl_Factory implements Factory<RegistrationAccountRepositoryImpl> {
  private final Provider<RegistrationAccountDataSource> registrationAccountRemoteDataSourceProvider;

  public RegistrationAccountRepositoryImpl_Factory(
      Provider<RegistrationAccountDataSource> registrationAccountRemoteDataSourceProvider) {
    this.registrationAccountRemoteDataSourceProvider = registrationAccountRemoteDataSourceProvider;
  }

  @Override
  public RegistrationAccountRepositoryImpl get() {
    // The factory caches nothing, so two get() calls yield two repositories, and they share a data
    // source only if the provider returns the same one.
    return newInstance(registrationAccountRemoteDataSourceProvider.get());
  }

  /**
   * Has the same effect as calling the public constructor.
   */
  public static RegistrationAccountRepositoryImpl_Factory create(
      Provider<RegistrationAccountDataSource> registrationAccountRemoteDataSourceProvider) {
    return new RegistrationAccountRepositoryImpl_Factory(registrationAccountRemoteDataSourceProvider);
  }

  public static RegistrationAccountRepositoryImpl newInstance(
      RegistrationAccountDataSource registrationAccountRemoteDataSource) {
    return new RegistrationAccountRepositoryImpl(registrationAccountRemoteDataSource);
  }
}
