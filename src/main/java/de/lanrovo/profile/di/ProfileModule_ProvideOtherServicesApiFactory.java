/*
 * Dagger Factory for OtherServicesApi. It keeps providers for the OkHttpClient and the
 * Retrofit.Builder, and each get asks them for values and hands them to
 * ProfileModule.provideOtherServicesApi. create is the static way to build the factory. The static
 * provideOtherServicesApi reaches the module through INSTANCE, since ProfileModule is a Kotlin
 * object.
 */
package de.lanrovo.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.profile.otherservices.data.OtherServicesApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of ProfileModule.provideOtherServicesApi, in the form of the generated ones beside it.
 */
public final class ProfileModule_ProvideOtherServicesApiFactory implements Factory<OtherServicesApi> {
  /**
   * Supplies whichever client the caller passed in; this class does not pick the named one itself.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ProfileModule_ProvideOtherServicesApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public OtherServicesApi get() {
    // The providers are asked on each get, not at construction, so every get builds a new API.
    return provideOtherServicesApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static ProfileModule_ProvideOtherServicesApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ProfileModule_ProvideOtherServicesApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static OtherServicesApi provideOtherServicesApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideOtherServicesApi(okHttpClient, retrofitBuilder));
  }
}
