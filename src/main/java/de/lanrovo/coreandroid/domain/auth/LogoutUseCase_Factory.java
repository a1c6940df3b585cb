/*
 * Dagger factory that produces LogoutUseCase: get() takes an AuthManager from the stored provider
 * and hands it to newInstance, which calls the constructor. create() wraps a provider in a new
 * factory.
 */
package de.lanrovo.coreandroid.domain.auth;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.AuthManager;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  public LogoutUseCase_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(authManagerProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthManager> authManagerProvider) {
    return new LogoutUseCase_Factory(authManagerProvider);
  }

  public static LogoutUseCase newInstance(AuthManager authManager) {
    return new LogoutUseCase(authManager);
  }
}
