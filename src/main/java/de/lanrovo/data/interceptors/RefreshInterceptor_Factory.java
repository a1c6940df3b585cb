/*
 * Dagger factory for RefreshInterceptor: it stores a Provider of TokenRepository, and on each
 * get() it resolves a repository and passes it to newInstance, which runs the interceptor
 * constructor.
 */
package de.lanrovo.data.interceptors;

import dagger.internal.Factory;

import de.lanrovo.common.repository.TokenRepository;

import javax.inject.Provider;

public final class RefreshInterceptor_Factory implements Factory<RefreshInterceptor> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  public RefreshInterceptor_Factory(Provider<TokenRepository> tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public RefreshInterceptor get() {
    return newInstance(tokenRepositoryProvider.get());
  }

  public static RefreshInterceptor_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new RefreshInterceptor_Factory(tokenRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a TokenRepository, with no provider involved.
   */
  public static RefreshInterceptor newInstance(TokenRepository tokenRepository) {
    return new RefreshInterceptor(tokenRepository);
  }
}
