/*
 * Provides a TaxIdChangeApi by resolving an OkHttpClient and a Retrofit builder and passing them
 * to RemoteApiModule.provideTaxIdChangeApi. create and the constructor just keep the references;
 * the module method runs only when get is called.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.TaxIdChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideTaxIdChangeApiFactory implements Factory<TaxIdChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideTaxIdChangeApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TaxIdChangeApi get() {
    // Each call pulls new values from both providers in argument order and caches none of them, so
    // sharing is governed by the providers.
    return provideTaxIdChangeApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideTaxIdChangeApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideTaxIdChangeApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static TaxIdChangeApi provideTaxIdChangeApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // Rejects a null from the module with NullPointerException, guaranteeing a non-null
    // TaxIdChangeApi to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxIdChangeApi(okHttpClient, retrofitBuilder));
  }
}
