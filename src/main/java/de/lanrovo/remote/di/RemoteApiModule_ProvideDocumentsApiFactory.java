/*
 * Gives out DocumentsApi objects for injection by forwarding to
 * RemoteApiModule.provideDocumentsApi. Its only state is the module and the providers of
 * OkHttpClient and Retrofit.Builder, set once. get reads both providers each time, and the static
 * helper runs the module method and turns a null result into a NullPointerException.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.DocumentsApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideDocumentsApiFactory implements Factory<DocumentsApi> {
  private final RemoteApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideDocumentsApiFactory(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DocumentsApi get() {
    // The providers are queried on each call, so whether repeated calls share a client or builder
    // depends on how those providers are bound, not on this class.
    return provideDocumentsApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideDocumentsApiFactory create(RemoteApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideDocumentsApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static DocumentsApi provideDocumentsApi(RemoteApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsApi(okHttpClient, retrofitBuilder));
  }
}
