/*
 * Makes LoginApi instances available for injection. It stores RemoteApiModule plus providers for
 * OkHttpClient and Retrofit.Builder. get draws one value from each, then the static
 * provideLoginApi asks the module to build the API from them and checks that the result is not
 * null.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.LoginApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideLoginApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LoginApi get() {
    // Repeated calls do not reuse an earlier LoginApi from this class; each one goes back to the
    // providers and the module.
    return provideLoginApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideLoginApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideLoginApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static LoginApi provideLoginApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // A NullPointerException here means provideLoginApi in the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(okHttpClient, retrofitBuilder));
  }
}
