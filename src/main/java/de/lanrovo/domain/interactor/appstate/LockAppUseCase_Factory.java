/*
 * Provides LockAppUseCase instances to Dagger, each built around an AuthManager that is resolved
 * from the stored provider when get is called.
 */
package de.lanrovo.domain.interactor.appstate;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.AuthManager;

import javax.inject.Provider;

public final class LockAppUseCase_Factory implements Factory<LockAppUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  public LockAppUseCase_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LockAppUseCase get() {
    // No caching happens here: every call resolves the provider and constructs a new use case.
    return newInstance(authManagerProvider.get());
  }

  public static LockAppUseCase_Factory create(Provider<AuthManager> authManagerProvider) {
    return new LockAppUseCase_Factory(authManagerProvider);
  }

  public static LockAppUseCase newInstance(AuthManager authManager) {
    return new LockAppUseCase(authManager);
  }
}
