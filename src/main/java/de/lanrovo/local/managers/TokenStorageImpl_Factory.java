/*
 * Creates TokenStorageImpl instances, each built around a KeyVault drawn from the injected
 * provider when get is called.
 */
package de.lanrovo.local.managers;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.KeyVault;

import javax.inject.Provider;

public final class TokenStorageImpl_Factory implements Factory<TokenStorageImpl> {
  private final Provider<KeyVault> keyVaultProvider;

  public TokenStorageImpl_Factory(Provider<KeyVault> keyVaultProvider) {
    this.keyVaultProvider = keyVaultProvider;
  }

  @Override
  public TokenStorageImpl get() {
    // The KeyVault is requested anew on each get, so instances share a vault only if its provider
    // returns the same object.
    return newInstance(keyVaultProvider.get());
  }

  public static TokenStorageImpl_Factory create(Provider<KeyVault> keyVaultProvider) {
    return new TokenStorageImpl_Factory(keyVaultProvider);
  }

  public static TokenStorageImpl newInstance(KeyVault keyVault) {
    // Builds a TokenStorageImpl from a KeyVault the caller already holds, without touching the
    // provider.
    return new TokenStorageImpl(keyVault);
  }
}
