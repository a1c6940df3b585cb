/*
 * Lets the component create FourthlineMifidApi on demand. The component hands in providers for the
 * authorized client and the Retrofit builder. Each get() reads both and routes them through the
 * static helper to the companion's @Provides method.
 */
package de.lanrovo.kyc.fourthline.v2.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.kyc.fourthline.v2.impl.api.FourthlineMifidApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of KycFourthlineApiModule.provideFourthlineMifidApi, in the form of the generated ones beside it.
 */
public final class KycFourthlineApiModule_Companion_ProvideFourthlineMifidApiFactory implements Factory<FourthlineMifidApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public KycFourthlineApiModule_Companion_ProvideFourthlineMifidApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FourthlineMifidApi get() {
    // Both providers are read on every call, so no API instance is cached here.
    return provideFourthlineMifidApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Lets the component build this factory from its two providers.
   */
  public static KycFourthlineApiModule_Companion_ProvideFourthlineMifidApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new KycFourthlineApiModule_Companion_ProvideFourthlineMifidApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static FourthlineMifidApi provideFourthlineMifidApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(KycFourthlineApiModule.Companion.provideFourthlineMifidApi(okHttpClient, retrofitBuilder));
  }
}
