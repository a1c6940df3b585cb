/*
 * Creates DocumentsRemoteDataSource objects from a DocumentsApi provider; each get call resolves
 * the API and delegates to newInstance for a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.DocumentsApi;

import javax.inject.Provider;

public final class DocumentsRemoteDataSource_Factory implements Factory<DocumentsRemoteDataSource> {
  private final Provider<DocumentsApi> documentsApiProvider;

  public DocumentsRemoteDataSource_Factory(Provider<DocumentsApi> documentsApiProvider) {
    this.documentsApiProvider = documentsApiProvider;
  }

  @Override
  public DocumentsRemoteDataSource get() {
    return newInstance(documentsApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, paired with newInstance, which takes the resolved API
   * instead of a provider.
   */
  public static DocumentsRemoteDataSource_Factory create(
      Provider<DocumentsApi> documentsApiProvider) {
    return new DocumentsRemoteDataSource_Factory(documentsApiProvider);
  }

  public static DocumentsRemoteDataSource newInstance(DocumentsApi documentsApi) {
    return new DocumentsRemoteDataSource(documentsApi);
  }
}
