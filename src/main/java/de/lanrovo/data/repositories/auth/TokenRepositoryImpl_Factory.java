/*
 * Builds TokenRepositoryImpl for dependency injection from a TokenStorage provider. get resolves
 * the storage and passes it to newInstance, which calls the constructor.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.managers.TokenStorage;

import javax.inject.Provider;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<TokenStorage> tokenStorageProvider;

  public TokenRepositoryImpl_Factory(Provider<TokenStorage> tokenStorageProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // The provider is resolved on each call, so each returned repository receives the storage the
    // provider yields at that time.
    return newInstance(tokenStorageProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<TokenStorage> tokenStorageProvider) {
    return new TokenRepositoryImpl_Factory(tokenStorageProvider);
  }

  public static TokenRepositoryImpl newInstance(TokenStorage tokenStorage) {
    return new TokenRepositoryImpl(tokenStorage);
  }
}
