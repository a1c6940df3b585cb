/*
 * Provides RegistrationApi.PersonalApi objects by delegating to
 * RemoteApiModule.providePersonalApi. The module and the OkHttpClient and Retrofit.Builder
 * providers are set once. Each get resolves both providers and passes them through the static
 * providePersonalApi, which returns the module's result after rejecting null with
 * NullPointerException.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.RegistrationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Bound under the nested type RegistrationApi.PersonalApi, not under RegistrationApi itself.
 */
public final class RemoteApiModule_ProvidePersonalApiFactory implements Factory<RegistrationApi.PersonalApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvidePersonalApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RegistrationApi.PersonalApi get() {
    // Both providers are queried on each call, OkHttpClient first, then Retrofit.Builder.
    return providePersonalApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvidePersonalApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvidePersonalApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static RegistrationApi.PersonalApi providePersonalApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalApi(okHttpClient, retrofitBuilder));
  }
}
