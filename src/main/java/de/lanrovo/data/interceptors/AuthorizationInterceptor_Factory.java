/*
 * Builds AuthorizationInterceptor objects for Dagger's Factory interface: the factory keeps a
 * Provider of SessionTokenRepository, and each get() call asks that provider for a repository and
 * hands it to newInstance, which calls the interceptor constructor.
 */
package de.lanrovo.data.interceptors;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  public AuthorizationInterceptor_Factory(
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider) {
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // The provider is asked again on every call and a new interceptor is built each time, so this
    // factory caches nothing.
    return newInstance(sessionTokenRepositoryProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider) {
    return new AuthorizationInterceptor_Factory(sessionTokenRepositoryProvider);
  }

  public static AuthorizationInterceptor newInstance(
      SessionTokenRepository sessionTokenRepository) {
    return new AuthorizationInterceptor(sessionTokenRepository);
  }
}
