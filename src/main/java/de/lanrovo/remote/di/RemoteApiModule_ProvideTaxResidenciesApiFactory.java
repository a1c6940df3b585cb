/*
 * Supplies a TaxResidenciesChangeApi to Dagger by passing an OkHttpClient and a Retrofit.Builder
 * into the module's provideTaxResidenciesApi. The instance get(), the static create() used when
 * wiring the graph, and the static provideTaxResidenciesApi all lead to that one module method.
 * The static path rejects a null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.TaxResidenciesChangeApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideTaxResidenciesApiFactory implements Factory<TaxResidenciesChangeApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideTaxResidenciesApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TaxResidenciesChangeApi get() {
    // Each call fetches both dependencies again, client first, and this factory keeps no API
    // instance of its own.
    return provideTaxResidenciesApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideTaxResidenciesApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideTaxResidenciesApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static TaxResidenciesChangeApi provideTaxResidenciesApi(RemoteApiModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws if the module returns null, so a missing API fails at
    // injection time rather than at its first network call.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxResidenciesApi(okHttpClient, retrofitBuilder));
  }
}
