/*
 * Supplies the AddressChangeApi binding for Dagger. get() resolves an OkHttpClient and a
 * Retrofit.Builder, and RemoteApiModule.provideAddressChangeApi builds the API from them. The
 * module object is fixed at construction, while both providers are asked again on every call. The
 * Assets and Auth API factories have the same shape and differ only in the module method they call
 * and the type they return.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.AddressChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideAddressChangeApiFactory implements Factory<AddressChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideAddressChangeApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddressChangeApi get() {
    return provideAddressChangeApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideAddressChangeApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideAddressChangeApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static AddressChangeApi provideAddressChangeApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // A null API from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressChangeApi(okHttpClient, retrofitBuilder));
  }
}
