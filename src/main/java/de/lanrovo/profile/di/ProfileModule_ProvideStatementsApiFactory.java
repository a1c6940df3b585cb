/*
 * Dagger Factory for StatementsApi. Each get pulls a client and a builder from the stored
 * providers and calls ProfileModule.provideStatementsApi through the module's INSTANCE, since
 * ProfileModule is a Kotlin object. create builds the factory from the two providers.
 */
package de.lanrovo.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.profile.statements.data.StatementsApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of ProfileModule.provideStatementsApi, in the form of the generated ones beside it.
 */
public final class ProfileModule_ProvideStatementsApiFactory implements Factory<StatementsApi> {
  /**
   * Provides the client handed in by the caller; the named choice is made where the factory is
   * built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ProfileModule_ProvideStatementsApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public StatementsApi get() {
    // Resolves both providers on every call, so each get creates a fresh StatementsApi.
    return provideStatementsApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static ProfileModule_ProvideStatementsApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ProfileModule_ProvideStatementsApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static StatementsApi provideStatementsApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // A null result from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideStatementsApi(okHttpClient, retrofitBuilder));
  }
}
