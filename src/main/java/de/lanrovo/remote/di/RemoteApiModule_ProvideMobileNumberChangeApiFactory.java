/*
 * Supplies MobileNumberChangeApi objects by calling RemoteApiModule.provideMobileNumberChangeApi.
 * The module and the providers for OkHttpClient and Retrofit.Builder are captured at construction,
 * and get resolves both providers on each call. The static helper calls the module and throws
 * NullPointerException if it yields null, so get never returns null.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.MobileNumberChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideMobileNumberChangeApiFactory implements Factory<MobileNumberChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideMobileNumberChangeApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MobileNumberChangeApi get() {
    // The client provider is called before the builder provider, both on every invocation.
    return provideMobileNumberChangeApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static construction path with no validation; a null provider only fails later, inside get.
   */
  public static RemoteApiModule_ProvideMobileNumberChangeApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideMobileNumberChangeApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static MobileNumberChangeApi provideMobileNumberChangeApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileNumberChangeApi(okHttpClient, retrofitBuilder));
  }
}
