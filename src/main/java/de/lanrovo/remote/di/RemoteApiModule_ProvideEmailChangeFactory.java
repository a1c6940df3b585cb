/*
 * Supplies EmailChangeApi objects built by RemoteApiModule.provideEmailChange. The factory stores
 * the module and the OkHttpClient and Retrofit.Builder providers. get obtains one value from each
 * and passes them to the static provideEmailChange, which calls the module and fails with
 * NullPointerException if it returns null.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.EmailChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideEmailChangeFactory implements Factory<EmailChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideEmailChangeFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public EmailChangeApi get() {
    return provideEmailChange(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Same as calling the constructor; the three arguments are stored as given.
   */
  public static RemoteApiModule_ProvideEmailChangeFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideEmailChangeFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  /**
   * Static, so the module can be invoked with values already in hand, without going through the
   * providers.
   */
  public static EmailChangeApi provideEmailChange(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmailChange(okHttpClient, retrofitBuilder));
  }
}
