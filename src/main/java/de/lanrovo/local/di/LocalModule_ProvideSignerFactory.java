/*
 * Supplies a Signer built by the module's provideSigner method from a DefaultBase64 taken from its
 * provider.
 */
package de.lanrovo.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.security.DefaultBase64;
import de.lanrovo.common.core.security.Signer;

import javax.inject.Provider;

public final class LocalModule_ProvideSignerFactory implements Factory<Signer> {
  private final LocalModule module;

  /**
   * Held as a Provider, so the DefaultBase64 is fetched at each get rather than when the factory
   * is built.
   */
  private final Provider<DefaultBase64> base64Provider;

  public LocalModule_ProvideSignerFactory(LocalModule module,
      Provider<DefaultBase64> base64Provider) {
    this.module = module;
    this.base64Provider = base64Provider;
  }

  @Override
  public Signer get() {
    return provideSigner(module, base64Provider.get());
  }

  public static LocalModule_ProvideSignerFactory create(LocalModule module,
      Provider<DefaultBase64> base64Provider) {
    return new LocalModule_ProvideSignerFactory(module, base64Provider);
  }

  public static Signer provideSigner(LocalModule instance, DefaultBase64 base64) {
    // Throws NullPointerException if provideSigner returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSigner(base64));
  }
}
