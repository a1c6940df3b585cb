/*
 * Supplies a PinChangeApi by passing an OkHttpClient and a Retrofit builder to
 * RemoteApiModule.providePinChangeApi. The module and both providers are stored once; each get
 * call resolves the providers and delegates to the static method.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.PinChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvidePinChangeApiFactory implements Factory<PinChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvidePinChangeApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PinChangeApi get() {
    // Nothing is cached here: each call asks both providers again, client first and then builder,
    // so how these instances are shared is set by the providers' own scoping.
    return providePinChangeApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvidePinChangeApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvidePinChangeApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static PinChangeApi providePinChangeApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // PinChangeApi never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePinChangeApi(okHttpClient, retrofitBuilder));
  }
}
