/*
 * Resolves a SettingsApi by combining an OkHttpClient and a Retrofit builder in
 * RemoteApiModule.provideSettingsApi. The factory stores only the module and providers, and each
 * get triggers resolution and delegation through the static helper.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.SettingsApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideSettingsApiFactory implements Factory<SettingsApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideSettingsApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SettingsApi get() {
    // Queries the client provider, then the builder provider, on each call; reuse of either
    // depends on their scoping, not on this class.
    return provideSettingsApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideSettingsApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideSettingsApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static SettingsApi provideSettingsApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Builder retrofitBuilder) {
    // A null result from the module is converted into a NullPointerException rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi(okHttpClient, retrofitBuilder));
  }
}
