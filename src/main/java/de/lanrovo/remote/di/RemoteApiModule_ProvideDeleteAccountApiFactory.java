/*
 * Supplies DeleteAccountApi objects by delegating to RemoteApiModule.provideDeleteAccountApi. The
 * instance keeps only the module and the providers for OkHttpClient and Retrofit.Builder. get
 * resolves both providers and hands the values to the static helper, which other code can also
 * call directly with arguments it already has.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.DeleteAccountApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideDeleteAccountApiFactory implements Factory<DeleteAccountApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideDeleteAccountApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DeleteAccountApi get() {
    return provideDeleteAccountApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It checks nothing, so a null
   * provider only surfaces when get runs.
   */
  public static RemoteApiModule_ProvideDeleteAccountApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideDeleteAccountApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static DeleteAccountApi provideDeleteAccountApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // Wraps the module call so that a null return raises NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountApi(okHttpClient, retrofitBuilder));
  }
}
