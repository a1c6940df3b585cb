/*
 * Lets Dagger build CardsApi on demand. get() asks both providers for their values on each call
 * and passes them to the module's provideCardsApi, whose result must not be null.
 */
package de.lanrovo.cards.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.cards.impl.data.api.CardsApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of CardsDiModule.Bindings.provideCardsApi, in the form of the generated ones beside it.
 */
public final class CardsDiModule_Bindings_Companion_ProvideCardsApiFactory implements Factory<CardsApi> {
  /**
   * The OkHttpClient provider that the graph fills, for the authorization client the module names.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public CardsDiModule_Bindings_Companion_ProvideCardsApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CardsApi get() {
    // Nothing is cached here, so each get() produces a new CardsApi.
    return provideCardsApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static CardsDiModule_Bindings_Companion_ProvideCardsApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new CardsDiModule_Bindings_Companion_ProvideCardsApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  /**
   * Callable without providers. checkNotNullFromProvides throws NullPointerException if the module
   * method returns null.
   */
  public static CardsApi provideCardsApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(CardsDiModule.Bindings.Companion.provideCardsApi(okHttpClient, retrofitBuilder));
  }
}
