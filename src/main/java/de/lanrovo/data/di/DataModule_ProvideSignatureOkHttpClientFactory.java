/*
 * Builds an OkHttpClient from an OkHttpClient.Builder and a signature interceptor by delegating to
 * DataModule.provideSignatureOkHttpClient. get() queries both providers on every call and calls
 * the module again, and a null client from the module becomes an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideSignatureOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<Interceptor> signatureInterceptorProvider;

  public DataModule_ProvideSignatureOkHttpClientFactory(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Builder is resolved first, then the signature interceptor; nothing is cached, so each call
    // returns whatever the module builds that time.
    return provideSignatureOkHttpClient(module, okHttpClientBuilderProvider.get(), signatureInterceptorProvider.get());
  }

  public static DataModule_ProvideSignatureOkHttpClientFactory create(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider) {
    // Same order as the constructor; the two providers differ in type, so a swap fails to compile.
    return new DataModule_ProvideSignatureOkHttpClientFactory(module, okHttpClientBuilderProvider, signatureInterceptorProvider);
  }

  public static OkHttpClient provideSignatureOkHttpClient(DataModule instance,
      OkHttpClient.Builder okHttpClientBuilder, Interceptor signatureInterceptor) {
    // Rejects a null module result with a NullPointerException, so callers always receive a
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideSignatureOkHttpClient(okHttpClientBuilder, signatureInterceptor));
  }
}
