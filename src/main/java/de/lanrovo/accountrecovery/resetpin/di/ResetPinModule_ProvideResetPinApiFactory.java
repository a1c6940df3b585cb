/*
 * Provides ResetPinApi to Dagger. get pulls an OkHttpClient and a Retrofit builder from their
 * providers and passes them to the module's provider method. The static helpers let the graph
 * create this factory, or call the provider method directly.
 */
package de.lanrovo.accountrecovery.resetpin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.accountrecovery.resetpin.data.api.ResetPinApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of ResetPinModule.provideResetPinApi, in the form of the generated ones beside it.
 */
public final class ResetPinModule_ProvideResetPinApiFactory implements Factory<ResetPinApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ResetPinModule_ProvideResetPinApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ResetPinApi get() {
    // Reads both providers on every call, so each get can yield a new API instance.
    return provideResetPinApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static ResetPinModule_ProvideResetPinApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ResetPinModule_ProvideResetPinApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static ResetPinApi provideResetPinApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // ResetPinModule is a Kotlin object, hence INSTANCE. A null return throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ResetPinModule.INSTANCE.provideResetPinApi(okHttpClient, retrofitBuilder));
  }
}
