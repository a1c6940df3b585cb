/*
 * Supplies GeneralDocumentUploadingApi to Dagger. get resolves the OkHttp client and the Retrofit
 * builder from their providers and passes them to the module's companion method, and the static
 * helper turns a null result into an error.
 */
package de.lanrovo.generaldocumentuploading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.generaldocumentuploading.data.api.GeneralDocumentUploadingApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of GeneralDocumentUploadingModule.provideGeneralDocumentUploadingApi, in the form of the generated ones beside it.
 */
public final class GeneralDocumentUploadingModule_Companion_ProvideGeneralDocumentUploadingApiFactory implements Factory<GeneralDocumentUploadingApi> {
  /**
   * Providers are read only in get, so building the factory resolves nothing.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public GeneralDocumentUploadingModule_Companion_ProvideGeneralDocumentUploadingApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public GeneralDocumentUploadingApi get() {
    // Each call resolves both providers again and builds a new API.
    return provideGeneralDocumentUploadingApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static GeneralDocumentUploadingModule_Companion_ProvideGeneralDocumentUploadingApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new GeneralDocumentUploadingModule_Companion_ProvideGeneralDocumentUploadingApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static GeneralDocumentUploadingApi provideGeneralDocumentUploadingApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(GeneralDocumentUploadingModule.Companion.provideGeneralDocumentUploadingApi(okHttpClient, retrofitBuilder));
  }
}
