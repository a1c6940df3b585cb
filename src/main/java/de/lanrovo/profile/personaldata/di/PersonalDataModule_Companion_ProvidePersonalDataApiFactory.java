/*
 * Dagger calls get() when it needs a PersonalDataApi. get() asks both providers for their values
 * each time and hands them to the companion's providePersonalDataApi through the static method
 * below. Nothing is cached, so every get() creates a new api. The static method also wraps the
 * result in Dagger's null check for @Provides methods.
 */
package de.lanrovo.profile.personaldata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.profile.personaldata.data.api.PersonalDataApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of PersonalDataModule.providePersonalDataApi, in the form of the generated ones beside it.
 */
public final class PersonalDataModule_Companion_ProvidePersonalDataApiFactory implements Factory<PersonalDataApi> {
  /**
   * Neither provider is called until get() runs, so the client and builder are resolved once per
   * created api.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public PersonalDataModule_Companion_ProvidePersonalDataApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PersonalDataApi get() {
    return providePersonalDataApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * The entry point Dagger's component uses to wire in the two providers.
   */
  public static PersonalDataModule_Companion_ProvidePersonalDataApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new PersonalDataModule_Companion_ProvidePersonalDataApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static PersonalDataApi providePersonalDataApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // If the @Provides method returns null, this throws a NullPointerException instead of handing
    // null to the graph.
    return Preconditions.checkNotNullFromProvides(PersonalDataModule.Companion.providePersonalDataApi(okHttpClient, retrofitBuilder));
  }
}
