/*
 * Supplies a WebIdApi to Dagger by resolving an OkHttpClient and a Retrofit.Builder and passing
 * both to the module's provideWebIdApi. get() resolves the providers, create() builds the factory
 * for graph wiring, and the static provideWebIdApi does the call plus a non-null check.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.WebIdApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideWebIdApiFactory implements Factory<WebIdApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideWebIdApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public WebIdApi get() {
    // Both providers are queried on every call, client first, so no WebIdApi is cached by this
    // factory.
    return provideWebIdApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideWebIdApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideWebIdApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static WebIdApi provideWebIdApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // A null return from the module makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(instance.provideWebIdApi(okHttpClient, retrofitBuilder));
  }
}
