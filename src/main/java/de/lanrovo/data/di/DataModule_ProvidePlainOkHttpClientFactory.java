/*
 * Builds an OkHttpClient from an OkHttpClient.Builder alone by delegating to
 * DataModule.providePlainOkHttpClient, with no extra interceptor passed in. get() queries the
 * builder provider and calls the module on every call, and a null client from the module becomes
 * an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvidePlainOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public DataModule_ProvidePlainOkHttpClientFactory(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Whether the builder handed over is fresh or shared with other clients is decided by the
    // builder provider's binding, not here.
    return providePlainOkHttpClient(module, okHttpClientBuilderProvider.get());
  }

  public static DataModule_ProvidePlainOkHttpClientFactory create(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new DataModule_ProvidePlainOkHttpClientFactory(module, okHttpClientBuilderProvider);
  }

  public static OkHttpClient providePlainOkHttpClient(DataModule instance,
      OkHttpClient.Builder okHttpClientBuilder) {
    // Static, so a client can be built from a module and builder directly; the null check applies
    // on this path and through get() alike.
    return Preconditions.checkNotNullFromProvides(instance.providePlainOkHttpClient(okHttpClientBuilder));
  }
}
