/*
 * Dagger factory that builds the WaitinglistApi. Each get() pulls an OkHttpClient and a
 * Retrofit.Builder from their providers and passes both to RemoteModule.provideWaitinglistApi. The
 * static create and provideWaitinglistApi helpers reach the same module method without or with a
 * factory instance, and nothing is cached between calls.
 */
package de.lanrovo.waitinglist.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.waitinglist.api.WaitinglistApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideWaitinglistApiFactory implements Factory<WaitinglistApi> {
  private final RemoteModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteModule_ProvideWaitinglistApiFactory(RemoteModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public WaitinglistApi get() {
    // Both providers are queried on each call, client first and builder second, matching the
    // module method's parameter order.
    return provideWaitinglistApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteModule_ProvideWaitinglistApiFactory create(RemoteModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteModule_ProvideWaitinglistApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static WaitinglistApi provideWaitinglistApi(RemoteModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // A null from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWaitinglistApi(okHttpClient, retrofitBuilder));
  }
}
