/*
 * Builds an OkHttpClient from an OkHttpClient.Builder and a signature interceptor by delegating to
 * DataModule.provideLoginOkHttpClient. Unlike the session and authorization clients, no further
 * interceptor is passed in. get() queries both providers on every call and a null client from the
 * module becomes an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideLoginOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<Interceptor> signatureInterceptorProvider;

  public DataModule_ProvideLoginOkHttpClientFactory(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider is queried before the signature interceptor provider; if the first
    // throws, the second is not called.
    return provideLoginOkHttpClient(module, okHttpClientBuilderProvider.get(), signatureInterceptorProvider.get());
  }

  public static DataModule_ProvideLoginOkHttpClientFactory create(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    // Same parameter order as the constructor; the two providers have different types, so swapping
    // them fails to compile.
    return new DataModule_ProvideLoginOkHttpClientFactory(module, okHttpClientBuilderProvider, signatureInterceptorProvider);
  }

  public static OkHttpClient provideLoginOkHttpClient(DataModule instance,
      OkHttpClient.Builder okHttpClientBuilder, Interceptor signatureInterceptor) {
    // Rejects a null module result with a NullPointerException, so callers always receive a
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginOkHttpClient(okHttpClientBuilder, signatureInterceptor));
  }
}
