/*
 * Creates a RegistrationApi by resolving an OkHttpClient and a Retrofit builder and passing them
 * to RemoteApiModule.provideRegistrationApi. The stored providers are consulted only when get is
 * invoked, not at construction.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.RegistrationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideRegistrationApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RegistrationApi get() {
    // Every invocation re-queries the client provider and then the builder provider; this factory
    // does no memoisation of its own.
    return provideRegistrationApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideRegistrationApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideRegistrationApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static RegistrationApi provideRegistrationApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // Null from the module is rejected with NullPointerException, so a RegistrationApi returned
    // from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationApi(okHttpClient, retrofitBuilder));
  }
}
