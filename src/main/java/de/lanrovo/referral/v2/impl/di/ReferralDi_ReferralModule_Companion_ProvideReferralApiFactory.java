/*
 * Supplies ReferralApi to Dagger. On every call, get() asks its providers for an OkHttpClient and
 * a Retrofit.Builder and passes them to the module's companion function, so nothing is cached
 * here.
 */
package de.lanrovo.referral.v2.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.referral.v2.impl.data.api.ReferralApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of ReferralDi.ReferralModule.provideReferralApi, in the form of the generated ones beside it.
 */
public final class ReferralDi_ReferralModule_Companion_ProvideReferralApiFactory implements Factory<ReferralApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ReferralDi_ReferralModule_Companion_ProvideReferralApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ReferralApi get() {
    return provideReferralApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static creator beside the constructor; both only store the providers, so nothing is built
   * until get() runs.
   */
  public static ReferralDi_ReferralModule_Companion_ProvideReferralApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ReferralDi_ReferralModule_Companion_ProvideReferralApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static ReferralApi provideReferralApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws if the companion function returns null, so a null never
    // reaches the code that asked for ReferralApi.
    return Preconditions.checkNotNullFromProvides(ReferralDi.ReferralModule.Companion.provideReferralApi(okHttpClient, retrofitBuilder));
  }
}
