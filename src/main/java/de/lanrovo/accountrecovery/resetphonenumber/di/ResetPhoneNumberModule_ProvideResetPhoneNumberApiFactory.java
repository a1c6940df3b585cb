/*
 * Dagger factory: get() pulls the client and builder from their providers on each call and
 * delegates to the static provideResetPhoneNumberApi, which reaches the Kotlin object's method
 * through INSTANCE.
 */
package de.lanrovo.accountrecovery.resetphonenumber.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.accountrecovery.resetphonenumber.data.api.ResetPhoneNumberApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of ResetPhoneNumberModule.provideResetPhoneNumberApi, in the form of the generated ones beside it.
 */
public final class ResetPhoneNumberModule_ProvideResetPhoneNumberApiFactory implements Factory<ResetPhoneNumberApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ResetPhoneNumberModule_ProvideResetPhoneNumberApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ResetPhoneNumberApi get() {
    // No caching here: each get() resolves both providers and builds a new API instance.
    return provideResetPhoneNumberApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static ResetPhoneNumberModule_ProvideResetPhoneNumberApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ResetPhoneNumberModule_ProvideResetPhoneNumberApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static ResetPhoneNumberApi provideResetPhoneNumberApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws if the @Provides method returned null, so a null API never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(ResetPhoneNumberModule.INSTANCE.provideResetPhoneNumberApi(okHttpClient, retrofitBuilder));
  }
}
