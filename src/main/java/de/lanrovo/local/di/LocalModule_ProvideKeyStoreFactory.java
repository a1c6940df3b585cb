/*
 * Supplies a java.security.KeyStore from the module's no-argument provideKeyStore method. Each get
 * makes a fresh call to the module.
 */
package de.lanrovo.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class LocalModule_ProvideKeyStoreFactory implements Factory<KeyStore> {
  private final LocalModule module;

  public LocalModule_ProvideKeyStoreFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public KeyStore get() {
    return provideKeyStore(module);
  }

  public static LocalModule_ProvideKeyStoreFactory create(LocalModule module) {
    return new LocalModule_ProvideKeyStoreFactory(module);
  }

  public static KeyStore provideKeyStore(LocalModule instance) {
    // A null KeyStore from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStore());
  }
}
