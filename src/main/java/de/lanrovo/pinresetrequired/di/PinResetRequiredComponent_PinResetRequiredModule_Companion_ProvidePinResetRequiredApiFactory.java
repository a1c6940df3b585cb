/*
 * Dagger Factory for PinResetRequiredApi. get reads an OkHttpClient and a Retrofit.Builder from
 * their providers on every call and passes them to the module's companion function. Nothing is
 * cached here, so each get builds a new Retrofit instance and API.
 */
package de.lanrovo.pinresetrequired.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.pinresetrequired.data.api.PinResetRequiredApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of PinResetRequiredComponent.PinResetRequiredModule.providePinResetRequiredApi, in the form of the generated ones beside it.
 */
public final class PinResetRequiredComponent_PinResetRequiredModule_Companion_ProvidePinResetRequiredApiFactory implements Factory<PinResetRequiredApi> {
  /**
   * Kept as providers rather than values, so each dependency is resolved anew on each get.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public PinResetRequiredComponent_PinResetRequiredModule_Companion_ProvidePinResetRequiredApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PinResetRequiredApi get() {
    // The providers' own scoping decides whether the same client and builder come back each time.
    return providePinResetRequiredApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static PinResetRequiredComponent_PinResetRequiredModule_Companion_ProvidePinResetRequiredApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new PinResetRequiredComponent_PinResetRequiredModule_Companion_ProvidePinResetRequiredApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static PinResetRequiredApi providePinResetRequiredApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws if the Kotlin provider yields null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(PinResetRequiredComponent.PinResetRequiredModule.Companion.providePinResetRequiredApi(okHttpClient, retrofitBuilder));
  }
}
