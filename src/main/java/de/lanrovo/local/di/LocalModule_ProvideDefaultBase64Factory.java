/*
 * Supplies a DefaultBase64 on each get by calling the module's provideDefaultBase64 method, which
 * takes no inputs.
 */
package de.lanrovo.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.security.DefaultBase64;

public final class LocalModule_ProvideDefaultBase64Factory implements Factory<DefaultBase64> {
  private final LocalModule module;

  public LocalModule_ProvideDefaultBase64Factory(LocalModule module) {
    this.module = module;
  }

  @Override
  public DefaultBase64 get() {
    return provideDefaultBase64(module);
  }

  public static LocalModule_ProvideDefaultBase64Factory create(LocalModule module) {
    return new LocalModule_ProvideDefaultBase64Factory(module);
  }

  public static DefaultBase64 provideDefaultBase64(LocalModule instance) {
    // A null result from the module method fails here with NullPointerException rather than
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultBase64());
  }
}
