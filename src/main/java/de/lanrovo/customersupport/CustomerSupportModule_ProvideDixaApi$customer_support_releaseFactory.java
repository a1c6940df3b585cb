/*
 * Builds the DixaApi client for the graph from an OkHttpClient and a Retrofit.Builder supplied by
 * other bindings. get() resolves both providers at call time and passes them with the module to
 * the static method. The module assembles the client, and the static method throws if it returns
 * null. The constructor and create() are interchangeable ways to wire the factory, and neither
 * touches the providers.
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.customersupport.api.DixaApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CustomerSupportModule_ProvideDixaApi$customer_support_releaseFactory implements Factory<DixaApi> {
  private final CustomerSupportModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Fetched on each get() call, so each DixaApi built here gets whatever builder instance the
   * provider returns at that moment.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public CustomerSupportModule_ProvideDixaApi$customer_support_releaseFactory(
      CustomerSupportModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DixaApi get() {
    return provideDixaApi$customer_support_release(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static CustomerSupportModule_ProvideDixaApi$customer_support_releaseFactory create(
      CustomerSupportModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new CustomerSupportModule_ProvideDixaApi$customer_support_releaseFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static DixaApi provideDixaApi$customer_support_release(CustomerSupportModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDixaApi$customer_support_release(okHttpClient, retrofitBuilder));
  }
}
