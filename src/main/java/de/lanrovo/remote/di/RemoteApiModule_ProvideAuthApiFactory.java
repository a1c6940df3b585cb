/*
 * Supplies the AuthApi binding for Dagger. The factory stores the RemoteApiModule and providers
 * for an OkHttpClient and a Retrofit.Builder. get() resolves both providers and passes them, with
 * the module, to RemoteApiModule.provideAuthApi.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.AuthApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideAuthApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static constructor used by wiring code; it stores the providers only, so no client or builder
   * is requested until get() runs.
   */
  public static RemoteApiModule_ProvideAuthApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideAuthApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static AuthApi provideAuthApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides turns a null AuthApi from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(okHttpClient, retrofitBuilder));
  }
}
