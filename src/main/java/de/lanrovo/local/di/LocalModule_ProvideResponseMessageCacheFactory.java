/*
 * Wraps an LruCache, keyed by String and holding CachedObject<String> values, into a
 * ResponseMessageCache. It passes the cache from its provider to the module's
 * provideResponseMessageCache method.
 */
package de.lanrovo.local.di;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.managers.ResponseMessageCache;
import de.lanrovo.local.models.CachedObject;

import javax.inject.Provider;

public final class LocalModule_ProvideResponseMessageCacheFactory implements Factory<ResponseMessageCache> {
  private final LocalModule module;

  /**
   * Dagger matches bindings by full generic type, so this must stay exactly LruCache<String,
   * CachedObject<String>> to resolve to the cache binding.
   */
  private final Provider<LruCache<String, CachedObject<String>>> cacheProvider;

  public LocalModule_ProvideResponseMessageCacheFactory(LocalModule module,
      Provider<LruCache<String, CachedObject<String>>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ResponseMessageCache get() {
    // Each get asks the cache provider again. Two ResponseMessageCache instances share entries
    // only if that provider returns the same LruCache.
    return provideResponseMessageCache(module, cacheProvider.get());
  }

  public static LocalModule_ProvideResponseMessageCacheFactory create(LocalModule module,
      Provider<LruCache<String, CachedObject<String>>> cacheProvider) {
    return new LocalModule_ProvideResponseMessageCacheFactory(module, cacheProvider);
  }

  public static ResponseMessageCache provideResponseMessageCache(LocalModule instance,
      LruCache<String, CachedObject<String>> cache) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseMessageCache(cache));
  }
}
