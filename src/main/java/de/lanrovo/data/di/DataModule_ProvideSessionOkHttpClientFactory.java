/*
 * Builds an OkHttpClient from an OkHttpClient.Builder, a refresh interceptor and a signature
 * interceptor by delegating to DataModule.provideSessionOkHttpClient. get() resolves the three
 * dependencies on every call and passes them on, and a null client from the module becomes an
 * exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideSessionOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * This and the next field are both Provider<Interceptor>, so their order in the constructor is
   * what keeps refresh and signature apart.
   */
  private final Provider<Interceptor> refreshInterceptorProvider;

  private final Provider<Interceptor> signatureInterceptorProvider;

  /**
   * The refresh and signature providers share a type; swapping them compiles but gives the module
   * each interceptor in the other's place.
   */
  public DataModule_ProvideSessionOkHttpClientFactory(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> refreshInterceptorProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.refreshInterceptorProvider = refreshInterceptorProvider;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried left to right: builder, refresh, signature; if one throws, the later
    // ones are skipped.
    return provideSessionOkHttpClient(module, okHttpClientBuilderProvider.get(), refreshInterceptorProvider.get(), signatureInterceptorProvider.get());
  }

  public static DataModule_ProvideSessionOkHttpClientFactory create(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> refreshInterceptorProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    return new DataModule_ProvideSessionOkHttpClientFactory(module, okHttpClientBuilderProvider, refreshInterceptorProvider, signatureInterceptorProvider);
  }

  public static OkHttpClient provideSessionOkHttpClient(DataModule instance,
      OkHttpClient.Builder okHttpClientBuilder, Interceptor refreshInterceptor,
      Interceptor signatureInterceptor) {
    // A null client from the module causes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionOkHttpClient(okHttpClientBuilder, refreshInterceptor, signatureInterceptor));
  }
}
