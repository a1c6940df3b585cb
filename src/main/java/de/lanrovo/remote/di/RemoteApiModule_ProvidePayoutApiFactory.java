/*
 * Supplies PayoutApi objects built by RemoteApiModule.providePayoutApi. The factory holds the
 * module and the providers for OkHttpClient and Retrofit.Builder. Each get asks both providers for
 * a value and forwards them through the static providePayoutApi, which calls the module and throws
 * NullPointerException on a null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.PayoutApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvidePayoutApiFactory implements Factory<PayoutApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvidePayoutApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PayoutApi get() {
    // Nothing is memoised, so every call repeats the provider lookups and the module call.
    return providePayoutApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvidePayoutApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Plain wrapper around the constructor; the arguments are stored unchecked.
    return new RemoteApiModule_ProvidePayoutApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static PayoutApi providePayoutApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutApi(okHttpClient, retrofitBuilder));
  }
}
