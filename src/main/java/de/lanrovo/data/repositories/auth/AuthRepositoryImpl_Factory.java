/*
 * Builds AuthRepositoryImpl for dependency injection by combining an AuthDataSource with a
 * PayloadConverter. get resolves both providers on each call and passes them, data source first,
 * to newInstance, which invokes the constructor. create offers the same wiring as a static call.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.datasources.auth.AuthDataSource;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<PayloadConverter> payloadConverterProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthDataSource> authDataSourceProvider,
      Provider<PayloadConverter> payloadConverterProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.payloadConverterProvider = payloadConverterProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(authDataSourceProvider.get(), payloadConverterProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthDataSource> authDataSourceProvider,
      Provider<PayloadConverter> payloadConverterProvider) {
    return new AuthRepositoryImpl_Factory(authDataSourceProvider, payloadConverterProvider);
  }

  /**
   * Takes instances that are already resolved, so it can construct the repository without any
   * provider.
   */
  public static AuthRepositoryImpl newInstance(AuthDataSource authDataSource,
      PayloadConverter payloadConverter) {
    return new AuthRepositoryImpl(authDataSource, payloadConverter);
  }
}
