/*
 * Builds a PinResetApi on demand by resolving an OkHttpClient and a Retrofit builder and handing
 * both to RemoteApiModule.providePinResetApi. The constructor and create only store references; no
 * network object is made until get runs.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.PinResetApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvidePinResetApiFactory implements Factory<PinResetApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvidePinResetApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PinResetApi get() {
    // Each get fetches new values from the providers, client before builder. This factory keeps no
    // result, so any reuse comes from how the providers are scoped.
    return providePinResetApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvidePinResetApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvidePinResetApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static PinResetApi providePinResetApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Builder retrofitBuilder) {
    // A null from the module is turned into a NullPointerException here rather than being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePinResetApi(okHttpClient, retrofitBuilder));
  }
}
