/*
 * Obtains a SessionApi by giving an OkHttpClient and a Retrofit builder to
 * RemoteApiModule.provideSessionApi. The module and two providers are kept from construction, and
 * get resolves them and calls the static method below.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.SessionApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideSessionApiFactory implements Factory<SessionApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideSessionApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SessionApi get() {
    // Both providers are consulted afresh on every call, client first; this factory does not keep
    // the SessionApi it returns.
    return provideSessionApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideSessionApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideSessionApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static SessionApi provideSessionApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Builder retrofitBuilder) {
    // Throws NullPointerException when the module hands back null, so no null SessionApi is ever
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionApi(okHttpClient, retrofitBuilder));
  }
}
