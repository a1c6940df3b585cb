/*
 * Hands out CountriesApi instances built by RemoteApiModule. The constructor or create only stores
 * the module and two providers. Each get pulls an OkHttpClient and a Retrofit.Builder from those
 * providers and passes both, with the module, to the static provideCountriesApi, which calls the
 * module and refuses a null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.CountriesApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideCountriesApiFactory implements Factory<CountriesApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideCountriesApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CountriesApi get() {
    // Nothing is cached here, so each call asks both providers again, client before builder, and
    // calls the module again.
    return provideCountriesApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideCountriesApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideCountriesApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static CountriesApi provideCountriesApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // A null from the module ends in a NullPointerException from checkNotNullFromProvides instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesApi(okHttpClient, retrofitBuilder));
  }
}
