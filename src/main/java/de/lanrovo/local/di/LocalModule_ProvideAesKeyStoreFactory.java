/*
 * Supplies an AesKeyStore to the Dagger graph. It takes a KeyStore from its provider and passes it
 * to the module's provideAesKeyStore method.
 */
package de.lanrovo.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.security.AesKeyStore;

import java.security.KeyStore;

import javax.inject.Provider;

public final class LocalModule_ProvideAesKeyStoreFactory implements Factory<AesKeyStore> {
  private final LocalModule module;

  private final Provider<KeyStore> keyStoreProvider;

  public LocalModule_ProvideAesKeyStoreFactory(LocalModule module,
      Provider<KeyStore> keyStoreProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public AesKeyStore get() {
    // The KeyStore provider and the module method are both called on every get, so reuse of a key
    // store depends on how that provider is scoped.
    return provideAesKeyStore(module, keyStoreProvider.get());
  }

  public static LocalModule_ProvideAesKeyStoreFactory create(LocalModule module,
      Provider<KeyStore> keyStoreProvider) {
    return new LocalModule_ProvideAesKeyStoreFactory(module, keyStoreProvider);
  }

  public static AesKeyStore provideAesKeyStore(LocalModule instance, KeyStore keyStore) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAesKeyStore(keyStore));
  }
}
