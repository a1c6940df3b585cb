/*
 * Builds an EcdsaKeyStoreManager from two dependencies, a DefaultBase64 and a KeyStore. Each is
 * pulled from its own provider and passed to the module's provideEcdsaKeyStoreManager method. The
 * static create and provideEcdsaKeyStoreManager helpers let callers build the factory, or call the
 * module method directly with resolved values, without going through get.
 */
package de.lanrovo.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.security.DefaultBase64;
import de.lanrovo.common.core.security.EcdsaKeyStoreManager;

import java.security.KeyStore;

import javax.inject.Provider;

public final class LocalModule_ProvideEcdsaKeyStoreManagerFactory implements Factory<EcdsaKeyStoreManager> {
  private final LocalModule module;

  private final Provider<DefaultBase64> base64Provider;

  private final Provider<KeyStore> keyStoreProvider;

  public LocalModule_ProvideEcdsaKeyStoreManagerFactory(LocalModule module,
      Provider<DefaultBase64> base64Provider, Provider<KeyStore> keyStoreProvider) {
    this.module = module;
    this.base64Provider = base64Provider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public EcdsaKeyStoreManager get() {
    // The providers are resolved base64 first, then keyStore, on every get. The argument order
    // must match the parameter order of the module method.
    return provideEcdsaKeyStoreManager(module, base64Provider.get(), keyStoreProvider.get());
  }

  public static LocalModule_ProvideEcdsaKeyStoreManagerFactory create(LocalModule module,
      Provider<DefaultBase64> base64Provider, Provider<KeyStore> keyStoreProvider) {
    return new LocalModule_ProvideEcdsaKeyStoreManagerFactory(module, base64Provider, keyStoreProvider);
  }

  public static EcdsaKeyStoreManager provideEcdsaKeyStoreManager(LocalModule instance,
      DefaultBase64 base64, KeyStore keyStore) {
    // A null manager from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEcdsaKeyStoreManager(base64, keyStore));
  }
}
