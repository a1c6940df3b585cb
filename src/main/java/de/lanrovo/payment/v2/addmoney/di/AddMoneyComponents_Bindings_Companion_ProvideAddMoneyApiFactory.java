/*
 * Dagger factory for the AddMoneyApi provision. It holds providers of the HTTP client and the
 * Retrofit builder, and each get() pulls a value from both and calls the companion's
 * provideAddMoneyApi. The static provideAddMoneyApi wraps that call in a null check, so a null
 * from the module fails here, not at the injection site.
 */
package de.lanrovo.payment.v2.addmoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.payment.v2.addmoney.data.AddMoneyApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of AddMoneyComponents.Bindings.provideAddMoneyApi, in the form of the generated ones beside it.
 */
public final class AddMoneyComponents_Bindings_Companion_ProvideAddMoneyApiFactory implements Factory<AddMoneyApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AddMoneyComponents_Bindings_Companion_ProvideAddMoneyApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddMoneyApi get() {
    // Nothing is cached: every get() builds a new API through the module.
    return provideAddMoneyApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static AddMoneyComponents_Bindings_Companion_ProvideAddMoneyApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AddMoneyComponents_Bindings_Companion_ProvideAddMoneyApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static AddMoneyApi provideAddMoneyApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AddMoneyComponents.Bindings.Companion.provideAddMoneyApi(okHttpClient, retrofitBuilder));
  }
}
