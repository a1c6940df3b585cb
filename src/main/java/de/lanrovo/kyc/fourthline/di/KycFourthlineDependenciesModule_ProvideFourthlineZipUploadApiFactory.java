/*
 * Supplies FourthlineZipUploadApi by passing an OkHttpClient and a Retrofit.Builder, resolved from
 * providers on each get, to the module's provideFourthlineZipUploadApi. It takes the same two
 * inputs as the FourthlineApi factory, but it is a separate binding; the document repository
 * factory takes both APIs as distinct parameters.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineZipUploadApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class KycFourthlineDependenciesModule_ProvideFourthlineZipUploadApiFactory implements Factory<FourthlineZipUploadApi> {
  private final KycFourthlineDependenciesModule module;

  /**
   * The client comes from a provider, so whichever OkHttpClient binding the component holds,
   * including any scoping it carries, decides whether both APIs share one client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public KycFourthlineDependenciesModule_ProvideFourthlineZipUploadApiFactory(
      KycFourthlineDependenciesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FourthlineZipUploadApi get() {
    return provideFourthlineZipUploadApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideFourthlineZipUploadApiFactory create(
      KycFourthlineDependenciesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new KycFourthlineDependenciesModule_ProvideFourthlineZipUploadApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static FourthlineZipUploadApi provideFourthlineZipUploadApi(
      KycFourthlineDependenciesModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    // Rejects a null upload API from the module with a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFourthlineZipUploadApi(okHttpClient, retrofitBuilder));
  }
}
