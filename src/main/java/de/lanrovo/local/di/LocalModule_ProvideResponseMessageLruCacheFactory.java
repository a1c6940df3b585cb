/*
 * Supplies the LruCache<String, CachedObject<String>> created by the module's
 * provideResponseMessageLruCache method. It has the same generic type that the response message
 * cache factory asks for.
 */
package de.lanrovo.local.di;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.local.models.CachedObject;

public final class LocalModule_ProvideResponseMessageLruCacheFactory implements Factory<LruCache<String, CachedObject<String>>> {
  private final LocalModule module;

  public LocalModule_ProvideResponseMessageLruCacheFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public LruCache<String, CachedObject<String>> get() {
    // Each get delegates to the module again, so callers may receive distinct caches unless the
    // binding is scoped.
    return provideResponseMessageLruCache(module);
  }

  public static LocalModule_ProvideResponseMessageLruCacheFactory create(LocalModule module) {
    return new LocalModule_ProvideResponseMessageLruCacheFactory(module);
  }

  public static LruCache<String, CachedObject<String>> provideResponseMessageLruCache(
      LocalModule instance) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseMessageLruCache());
  }
}
