/*
 * Dagger factory that supplies IsRegisteredUseCase objects backed by an AuthManager. The manager
 * is fetched from the Provider only when get() runs, never when the factory is built.
 */
package de.lanrovo.domain.interactor.user;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.AuthManager;

import javax.inject.Provider;

public final class IsRegisteredUseCase_Factory implements Factory<IsRegisteredUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  public IsRegisteredUseCase_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public IsRegisteredUseCase get() {
    // Each call makes a new use case, and its only dependency is the AuthManager.
    return newInstance(authManagerProvider.get());
  }

  public static IsRegisteredUseCase_Factory create(Provider<AuthManager> authManagerProvider) {
    return new IsRegisteredUseCase_Factory(authManagerProvider);
  }

  public static IsRegisteredUseCase newInstance(AuthManager authManager) {
    return new IsRegisteredUseCase(authManager);
  }
}
