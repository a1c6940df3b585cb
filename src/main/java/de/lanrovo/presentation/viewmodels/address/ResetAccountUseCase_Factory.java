/*
 * Dagger factory producing ResetAccountUseCase from an AuthManager and an AuthRepository. get()
 * asks both providers for instances on each call and forwards them through newInstance, so every
 * call returns a new use case. create() just wraps the two providers.
 */
package de.lanrovo.presentation.viewmodels.address;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.AuthManager;
import de.lanrovo.domain.repository.auth.AuthRepository;

import javax.inject.Provider;

public final class ResetAccountUseCase_Factory implements Factory<ResetAccountUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Holding providers rather than instances delays resolving the auth dependencies until get()
   * runs.
   */
  public ResetAccountUseCase_Factory(Provider<AuthManager> authManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetAccountUseCase get() {
    return newInstance(authManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ResetAccountUseCase_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ResetAccountUseCase_Factory(authManagerProvider, authRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready instances, bypassing the providers.
   */
  public static ResetAccountUseCase newInstance(AuthManager authManager,
      AuthRepository authRepository) {
    return new ResetAccountUseCase(authManager, authRepository);
  }
}
