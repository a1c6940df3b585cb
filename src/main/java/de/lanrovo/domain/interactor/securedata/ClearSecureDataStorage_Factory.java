/*
 * Dagger factory for ClearSecureDataStorage. create() wraps a SecureDataRepository Provider, and
 * each get() pulls a repository from it and passes it to newInstance(), which runs the
 * constructor.
 */
package de.lanrovo.domain.interactor.securedata;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.repository.SecureDataRepository;

import javax.inject.Provider;

public final class ClearSecureDataStorage_Factory implements Factory<ClearSecureDataStorage> {
  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  public ClearSecureDataStorage_Factory(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
  }

  @Override
  public ClearSecureDataStorage get() {
    // The Provider is asked here on every call, not in the constructor, so each object gets
    // whatever repository the Provider supplies at that moment.
    return newInstance(secureDataRepositoryProvider.get());
  }

  public static ClearSecureDataStorage_Factory create(
      Provider<SecureDataRepository> secureDataRepositoryProvider) {
    return new ClearSecureDataStorage_Factory(secureDataRepositoryProvider);
  }

  public static ClearSecureDataStorage newInstance(SecureDataRepository secureDataRepository) {
    return new ClearSecureDataStorage(secureDataRepository);
  }
}
