/*
 * Supplies a PushApi by passing an OkHttpClient and a Retrofit.Builder to
 * PushModule.providePushApi. Both come from providers on each get call. The result is checked for
 * null before it is returned, so a module method that returns null fails here instead of further
 * on.
 */
package de.lanrovo.common.core.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.push.PushApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PushModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final PushModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public PushModule_ProvidePushApiFactory(PushModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PushApi get() {
    // Both providers are queried on every call, the client first and then the builder, and the
    // module method runs again each time.
    return providePushApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static PushModule_ProvidePushApiFactory create(PushModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new PushModule_ProvidePushApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  /**
   * A static entry point for callers that already hold the client and the builder; it still
   * applies the same null check.
   */
  public static PushApi providePushApi(PushModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(okHttpClient, retrofitBuilder));
  }
}
