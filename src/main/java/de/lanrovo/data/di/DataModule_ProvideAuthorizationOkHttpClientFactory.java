/*
 * Builds an OkHttpClient from an OkHttpClient.Builder, a signature interceptor and an
 * AuthorizationInterceptor by delegating to DataModule.provideAuthorizationOkHttpClient. get()
 * resolves the three dependencies from their providers on every call and passes them to the
 * module, and a null client from the module is turned into an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.interceptors.AuthorizationInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideAuthorizationOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Typed only as Interceptor, so this field's name is the sole hint in this class to which
   * interceptor binding it receives.
   */
  private final Provider<Interceptor> signatureInterceptorProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public DataModule_ProvideAuthorizationOkHttpClientFactory(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder comes from a provider, so whether this call gets a fresh builder or one shared
    // with other clients depends on that provider's binding. Providers are queried left to right:
    // builder, then signature interceptor, then authorization interceptor.
    return provideAuthorizationOkHttpClient(module, okHttpClientBuilderProvider.get(), signatureInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static DataModule_ProvideAuthorizationOkHttpClientFactory create(DataModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Interceptor> signatureInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new DataModule_ProvideAuthorizationOkHttpClientFactory(module, okHttpClientBuilderProvider, signatureInterceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideAuthorizationOkHttpClient(DataModule instance,
      OkHttpClient.Builder okHttpClientBuilder, Interceptor signatureInterceptor,
      AuthorizationInterceptor authorizationInterceptor) {
    // A null client from the module causes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationOkHttpClient(okHttpClientBuilder, signatureInterceptor, authorizationInterceptor));
  }
}
