/*
 * Dagger factory that builds SecureWaitingslistRegistrationTokenUseCase instances around a
 * SecureDataRepository. create wraps an injected provider, get resolves the repository and hands
 * it to newInstance, and newInstance calls the constructor directly for code that already holds
 * the repository.
 */
package de.lanrovo.common.feature.waitinglist.domain.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.repository.SecureDataRepository;

import javax.inject.Provider;

public final class SecureWaitingslistRegistrationTokenUseCase_Factory implements Factory<SecureWaitingslistRegistrationTokenUseCase> {
  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  public SecureWaitingslistRegistrationTokenUseCase_Factory(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
  }

  @Override
  public SecureWaitingslistRegistrationTokenUseCase get() {
    // Every call gets a new use case; the repository it receives comes from the provider each
    // time.
    return newInstance(secureDataRepositoryProvider.get());
  }

  public static SecureWaitingslistRegistrationTokenUseCase_Factory create(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    return new SecureWaitingslistRegistrationTokenUseCase_Factory(secureDataRepositoryProvider);
  }

  /**
   * Static, so it can be called without building a factory or supplying a provider.
   */
  public static SecureWaitingslistRegistrationTokenUseCase newInstance(
      SecureDataRepository secureDataRepository) {
    return new SecureWaitingslistRegistrationTokenUseCase(secureDataRepository);
  }
}
