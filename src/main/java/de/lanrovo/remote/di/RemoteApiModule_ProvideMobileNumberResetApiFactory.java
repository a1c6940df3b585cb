/*
 * Produces MobileNumberResetApi objects through RemoteApiModule.provideMobileNumberResetApi. It
 * keeps the module together with OkHttpClient and Retrofit.Builder providers. get takes a value
 * from each and passes them, through the static helper, to the module, whose result is returned
 * only after a non-null check.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.MobileNumberResetApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideMobileNumberResetApiFactory implements Factory<MobileNumberResetApi> {
  /**
   * Target of every build request; the factory does no work of its own beyond forwarding.
   */
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideMobileNumberResetApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MobileNumberResetApi get() {
    return provideMobileNumberResetApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideMobileNumberResetApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideMobileNumberResetApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static MobileNumberResetApi provideMobileNumberResetApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // The module receives exactly the client and builder passed in; this method adds only the null
    // check, which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileNumberResetApi(okHttpClient, retrofitBuilder));
  }
}
