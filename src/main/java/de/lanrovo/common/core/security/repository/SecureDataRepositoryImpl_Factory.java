/*
 * Builds SecureDataRepositoryImpl objects around the KeyVault that the provider returns on each
 * get call.
 */
package de.lanrovo.common.core.security.repository;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.KeyVault;

import javax.inject.Provider;

public final class SecureDataRepositoryImpl_Factory implements Factory<SecureDataRepositoryImpl> {
  /**
   * This provider is read only inside get, so creating the factory does not yet resolve a
   * KeyVault.
   */
  private final Provider<KeyVault> keyVaultProvider;

  public SecureDataRepositoryImpl_Factory(Provider<KeyVault> keyVaultProvider) {
    this.keyVaultProvider = keyVaultProvider;
  }

  @Override
  public SecureDataRepositoryImpl get() {
    return newInstance(keyVaultProvider.get());
  }

  public static SecureDataRepositoryImpl_Factory create(Provider<KeyVault> keyVaultProvider) {
    return new SecureDataRepositoryImpl_Factory(keyVaultProvider);
  }

  /**
   * A static path for callers that already hold a KeyVault; it returns a new repository on every
   * call.
   */
  public static SecureDataRepositoryImpl newInstance(KeyVault keyVault) {
    return new SecureDataRepositoryImpl(keyVault);
  }
}
