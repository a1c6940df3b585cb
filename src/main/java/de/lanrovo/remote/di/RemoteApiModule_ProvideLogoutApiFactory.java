/*
 * Hands out LogoutApi objects made by RemoteApiModule.provideLogoutApi. Only the module and the
 * two providers, for OkHttpClient and Retrofit.Builder, are held. get resolves them on each call
 * and routes them through the static provideLogoutApi, which lets other code reach the module with
 * its own arguments and rejects a null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.LogoutApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideLogoutApiFactory implements Factory<LogoutApi> {
  /**
   * The fields are final and set once, so a factory is tied to one module and one pair of
   * providers.
   */
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideLogoutApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LogoutApi get() {
    return provideLogoutApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideLogoutApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideLogoutApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static LogoutApi provideLogoutApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutApi(okHttpClient, retrofitBuilder));
  }
}
