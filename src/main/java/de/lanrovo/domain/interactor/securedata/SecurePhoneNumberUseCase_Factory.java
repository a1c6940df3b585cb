/*
 * Dagger factory producing SecurePhoneNumberUseCase instances. The stored Provider is resolved
 * only inside get(), and the resulting SecureDataRepository goes through newInstance() to the
 * constructor.
 */
package de.lanrovo.domain.interactor.securedata;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.repository.SecureDataRepository;

import javax.inject.Provider;

public final class SecurePhoneNumberUseCase_Factory implements Factory<SecurePhoneNumberUseCase> {
  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  public SecurePhoneNumberUseCase_Factory(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
  }

  @Override
  public SecurePhoneNumberUseCase get() {
    // Each call builds a new use case. Whether the repository itself is shared depends on the
    // Provider, not on this factory.
    return newInstance(secureDataRepositoryProvider.get());
  }

  public static SecurePhoneNumberUseCase_Factory create(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    return new SecurePhoneNumberUseCase_Factory(secureDataRepositoryProvider);
  }

  public static SecurePhoneNumberUseCase newInstance(SecureDataRepository secureDataRepository) {
    return new SecurePhoneNumberUseCase(secureDataRepository);
  }
}
