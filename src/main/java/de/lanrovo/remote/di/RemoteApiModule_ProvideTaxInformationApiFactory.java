/*
 * Supplies a TaxInformationApi for injection. It holds the RemoteApiModule with providers for an
 * OkHttpClient and a Retrofit builder, and on each get passes the freshly resolved pair to
 * RemoteApiModule.provideTaxInformationApi through the static method, which callers may also use
 * directly.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.TaxInformationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideTaxInformationApiFactory implements Factory<TaxInformationApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideTaxInformationApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TaxInformationApi get() {
    // The client provider is asked before the builder provider on every invocation, and no
    // instance is retained between calls.
    return provideTaxInformationApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideTaxInformationApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideTaxInformationApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static TaxInformationApi provideTaxInformationApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // Any null returned by the module surfaces here as a NullPointerException rather than a null
    // api.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxInformationApi(okHttpClient, retrofitBuilder));
  }
}
