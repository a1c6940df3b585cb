/*
 * Resolves a ReferenceAccountChangeApi for injection. It keeps the RemoteApiModule plus providers
 * for an OkHttpClient and a Retrofit builder, and on each get passes the resolved pair to the
 * module's provideReferenceAccountChangeApi. The static helper can also be called directly with
 * values the caller already has.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.ReferenceAccountChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideReferenceAccountChangeApiFactory implements Factory<ReferenceAccountChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideReferenceAccountChangeApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ReferenceAccountChangeApi get() {
    // The providers are queried on every call in argument order, client first, then builder. No
    // instance is held by this factory.
    return provideReferenceAccountChangeApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideReferenceAccountChangeApiFactory create(
      RemoteApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideReferenceAccountChangeApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static ReferenceAccountChangeApi provideReferenceAccountChangeApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // Fails with NullPointerException when the module yields null, so the returned api is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideReferenceAccountChangeApi(okHttpClient, retrofitBuilder));
  }
}
