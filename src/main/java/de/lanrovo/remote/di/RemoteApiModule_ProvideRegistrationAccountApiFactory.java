/*
 * Provides a RegistrationAccountApi by feeding an OkHttpClient and a Retrofit builder into
 * RemoteApiModule.provideRegistrationAccountApi. create and the constructor only capture the
 * module and providers; the work happens in get, which routes through the static method below.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.RegistrationAccountApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideRegistrationAccountApiFactory implements Factory<RegistrationAccountApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideRegistrationAccountApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RegistrationAccountApi get() {
    // Both dependencies are pulled fresh from their providers on each call, the client first.
    // Repeated calls produce whatever the module returns each time.
    return provideRegistrationAccountApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideRegistrationAccountApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideRegistrationAccountApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static RegistrationAccountApi provideRegistrationAccountApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Builder retrofitBuilder) {
    // Wraps the module call so that a null result raises NullPointerException instead of
    // propagating.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationAccountApi(okHttpClient, retrofitBuilder));
  }
}
