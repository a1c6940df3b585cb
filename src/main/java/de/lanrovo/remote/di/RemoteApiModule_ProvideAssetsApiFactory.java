/*
 * Supplies the AssetsApi binding for Dagger from the RemoteApiModule, an OkHttpClient and a
 * Retrofit.Builder. On each get() the client provider is asked first and the builder second, and
 * RemoteApiModule.provideAssetsApi receives both.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.AssetsApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideAssetsApiFactory implements Factory<AssetsApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A Retrofit.Builder is passed, not a built Retrofit object; what is set on it is decided inside
   * provideAssetsApi.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideAssetsApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AssetsApi get() {
    return provideAssetsApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideAssetsApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideAssetsApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static AssetsApi provideAssetsApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // Wraps the module call so that a null AssetsApi fails at once with a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsApi(okHttpClient, retrofitBuilder));
  }
}
