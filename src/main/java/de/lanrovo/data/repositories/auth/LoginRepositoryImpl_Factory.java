/*
 * Builds LoginRepositoryImpl for dependency injection from a single AuthDataSource provider,
 * resolving it on every get and constructing through newInstance.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.auth.AuthDataSource;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<AuthDataSource> authDataSourceProvider;

  public LoginRepositoryImpl_Factory(Provider<AuthDataSource> authDataSourceProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Nothing is cached here: repeated get calls return distinct repositories, each holding
    // whatever data source the provider returns.
    return newInstance(authDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<AuthDataSource> authDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(authDataSourceProvider);
  }

  public static LoginRepositoryImpl newInstance(AuthDataSource authDataSource) {
    return new LoginRepositoryImpl(authDataSource);
  }
}
