/*
 * Supplies FourthlineApi by passing an OkHttpClient and a Retrofit.Builder, both resolved from
 * providers on each get, to the module's provideFourthlineApi. The start, status,
 * supported-documents and document repository factories in this package each take a FourthlineApi
 * provider, so this binding is an input to all of them.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class KycFourthlineDependenciesModule_ProvideFourthlineApiFactory implements Factory<FourthlineApi> {
  private final KycFourthlineDependenciesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The dependency is a Retrofit.Builder rather than a built Retrofit, so the module finishes
   * configuring it, for example with a base URL and client, before creating the API.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public KycFourthlineDependenciesModule_ProvideFourthlineApiFactory(
      KycFourthlineDependenciesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FourthlineApi get() {
    return provideFourthlineApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideFourthlineApiFactory create(
      KycFourthlineDependenciesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new KycFourthlineDependenciesModule_ProvideFourthlineApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static FourthlineApi provideFourthlineApi(KycFourthlineDependenciesModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // Rejects a null API from the module with a NullPointerException instead of letting it reach
    // the repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideFourthlineApi(okHttpClient, retrofitBuilder));
  }
}
