/*
 * Dagger factory for LoginUseCase that holds an AuthManager Provider and builds one new use case
 * per get() call through newInstance().
 */
package de.lanrovo.domain.interactor.user;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.AuthManager;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  public LoginUseCase_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(authManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the Provider without calling it.
   */
  public static LoginUseCase_Factory create(Provider<AuthManager> authManagerProvider) {
    return new LoginUseCase_Factory(authManagerProvider);
  }

  public static LoginUseCase newInstance(AuthManager authManager) {
    return new LoginUseCase(authManager);
  }
}
