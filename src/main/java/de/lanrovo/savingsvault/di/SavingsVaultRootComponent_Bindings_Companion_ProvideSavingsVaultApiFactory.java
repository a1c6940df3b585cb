/*
 * Supplies a SavingsVaultApi to Dagger by handing an OkHttpClient and a Retrofit.Builder to the
 * companion's provideSavingsVaultApi. get() pulls both dependencies from their providers and goes
 * through the static method of the same name. That method adds a null check on the result.
 */
package de.lanrovo.savingsvault.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.savingsvault.data.api.SavingsVaultApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of SavingsVaultRootComponent.Bindings.provideSavingsVaultApi, in the form of the generated ones beside it.
 */
public final class SavingsVaultRootComponent_Bindings_Companion_ProvideSavingsVaultApiFactory implements Factory<SavingsVaultApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public SavingsVaultRootComponent_Bindings_Companion_ProvideSavingsVaultApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SavingsVaultApi get() {
    // Nothing is cached here: each get() asks both providers again and builds a new api through
    // the companion.
    return provideSavingsVaultApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static SavingsVaultRootComponent_Bindings_Companion_ProvideSavingsVaultApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new SavingsVaultRootComponent_Bindings_Companion_ProvideSavingsVaultApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static SavingsVaultApi provideSavingsVaultApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
    // so a null api fails here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(SavingsVaultRootComponent.Bindings.Companion.provideSavingsVaultApi(okHttpClient, retrofitBuilder));
  }
}
