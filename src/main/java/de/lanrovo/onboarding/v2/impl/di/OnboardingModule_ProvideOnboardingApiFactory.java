/*
 * Creates OnboardingApi for Dagger by taking the OkHttp client and Retrofit builder from their
 * providers and passing them to OnboardingModule.provideOnboardingApi.
 */
package de.lanrovo.onboarding.v2.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of OnboardingModule.provideOnboardingApi, in the form of the generated ones beside it.
 */
public final class OnboardingModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public OnboardingModule_ProvideOnboardingApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public OnboardingApi get() {
    // Both providers are asked on every get(), so this factory keeps no instance of its own.
    return provideOnboardingApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new OnboardingModule_ProvideOnboardingApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static OnboardingApi provideOnboardingApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // The module is a Kotlin object, reached through INSTANCE; a null result fails here with
    // Dagger's precondition error instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.provideOnboardingApi(okHttpClient, retrofitBuilder));
  }
}
