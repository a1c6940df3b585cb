/*
 * Provides ExemptionOrderChangeApi values by delegating to
 * RemoteApiModule.provideExemptionOrderApi. Construction keeps the module and the providers for
 * OkHttpClient and Retrofit.Builder. Each get resolves both and forwards them through the static
 * provideExemptionOrderApi, which returns the module's result only when it is non-null and throws
 * NullPointerException otherwise.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.ExemptionOrderChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Bound by its type parameter, ExemptionOrderChangeApi, whatever the factory and module method are
 * called.
 */
public final class RemoteApiModule_ProvideExemptionOrderApiFactory implements Factory<ExemptionOrderChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideExemptionOrderApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ExemptionOrderChangeApi get() {
    // Provider values are fetched on every call, client first, then builder.
    return provideExemptionOrderApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideExemptionOrderApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideExemptionOrderApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static ExemptionOrderChangeApi provideExemptionOrderApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideExemptionOrderApi(okHttpClient, retrofitBuilder));
  }
}
