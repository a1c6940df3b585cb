/*
 * Builds DefaultKeyVault objects from a Context, an AesKeyStore and a Crypto. Each of the three
 * comes from its own provider whenever get runs, and the factory keeps no other state.
 */
package de.lanrovo.common.core.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultKeyVault_Factory implements Factory<DefaultKeyVault> {
  private final Provider<Context> contextProvider;

  private final Provider<AesKeyStore> aesKeyStoreProvider;

  private final Provider<Crypto> cryptoProvider;

  public DefaultKeyVault_Factory(Provider<Context> contextProvider,
      Provider<AesKeyStore> aesKeyStoreProvider, Provider<Crypto> cryptoProvider) {
    this.contextProvider = contextProvider;
    this.aesKeyStoreProvider = aesKeyStoreProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public DefaultKeyVault get() {
    // The providers are read in constructor order (context, then key store, then crypto), and
    // their results go straight to newInstance. If any provider throws, no vault is built.
    return newInstance(contextProvider.get(), aesKeyStoreProvider.get(), cryptoProvider.get());
  }

  public static DefaultKeyVault_Factory create(Provider<Context> contextProvider,
      Provider<AesKeyStore> aesKeyStoreProvider, Provider<Crypto> cryptoProvider) {
    return new DefaultKeyVault_Factory(contextProvider, aesKeyStoreProvider, cryptoProvider);
  }

  /**
   * A direct path for callers whose dependencies are already resolved; the argument order matches
   * the DefaultKeyVault constructor.
   */
  public static DefaultKeyVault newInstance(Context context, AesKeyStore aesKeyStore,
      Crypto crypto) {
    return new DefaultKeyVault(context, aesKeyStore, crypto);
  }
}
