/*
 * Produces DeviceResetApi values for injection. The module and two providers are fixed at
 * construction. Each get call takes an OkHttpClient and a Retrofit.Builder from the providers,
 * forwards them to RemoteApiModule.provideDeviceResetApi through the static helper, and returns
 * its non-null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.DeviceResetApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideDeviceResetApiFactory implements Factory<DeviceResetApi> {
  /**
   * Holds the module that owns the build logic; it is not null-checked here.
   */
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideDeviceResetApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DeviceResetApi get() {
    // Java evaluates arguments left to right, so on every call the OkHttpClient provider is asked
    // before the Retrofit.Builder provider.
    return provideDeviceResetApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideDeviceResetApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideDeviceResetApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static DeviceResetApi provideDeviceResetApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceResetApi(okHttpClient, retrofitBuilder));
  }
}
