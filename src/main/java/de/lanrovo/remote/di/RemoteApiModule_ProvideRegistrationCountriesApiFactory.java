/*
 * Yields a RegistrationCountriesApi for the injection graph. The module and the OkHttpClient and
 * Retrofit builder providers are held from construction, and each get resolves the two providers
 * and forwards them to RemoteApiModule.provideRegistrationCountriesApi through the static helper.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.RegistrationCountriesApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideRegistrationCountriesApiFactory implements Factory<RegistrationCountriesApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideRegistrationCountriesApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RegistrationCountriesApi get() {
    // Calls the client provider before the builder provider on each request and keeps nothing, so
    // sharing depends entirely on the providers' scoping.
    return provideRegistrationCountriesApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideRegistrationCountriesApiFactory create(
      RemoteApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideRegistrationCountriesApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static RegistrationCountriesApi provideRegistrationCountriesApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // A null return from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationCountriesApi(okHttpClient, retrofitBuilder));
  }
}
