/*
 * Supplies DocumentUploadApi objects from RemoteApiModule. Unlike factories that also take an
 * OkHttpClient, it keeps just one dependency provider, for Retrofit.Builder. get resolves that
 * builder and passes it to the module through the static helper, which rejects a null result.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.remote.apis.DocumentUploadApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteApiModule_ProvideDocumentUploadApiFactory implements Factory<DocumentUploadApi> {
  private final RemoteApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RemoteApiModule_ProvideDocumentUploadApiFactory(RemoteApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DocumentUploadApi get() {
    // Every call fetches a builder from the provider anew; nothing is stored between calls.
    return provideDocumentUploadApi(module, retrofitBuilderProvider.get());
  }

  public static RemoteApiModule_ProvideDocumentUploadApiFactory create(RemoteApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RemoteApiModule_ProvideDocumentUploadApiFactory(module, retrofitBuilderProvider);
  }

  public static DocumentUploadApi provideDocumentUploadApi(RemoteApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentUploadApi(retrofitBuilder));
  }
}
