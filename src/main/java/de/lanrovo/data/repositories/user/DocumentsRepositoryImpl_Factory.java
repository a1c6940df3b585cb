/*
 * Wraps one DocumentsDataSource provider and turns it into DocumentsRepositoryImpl instances:
 * get() resolves the provider and newInstance passes the value to the constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.DocumentsDataSource;

import javax.inject.Provider;

public final class DocumentsRepositoryImpl_Factory implements Factory<DocumentsRepositoryImpl> {
  private final Provider<DocumentsDataSource> documentsDataSourceProvider;

  public DocumentsRepositoryImpl_Factory(
      Provider<DocumentsDataSource> documentsDataSourceProvider) {
    this.documentsDataSourceProvider = documentsDataSourceProvider;
  }

  @Override
  public DocumentsRepositoryImpl get() {
    // The provider is stored without a null check, so a null provider only shows up as a
    // NullPointerException here, when get() first runs.
    return newInstance(documentsDataSourceProvider.get());
  }

  public static DocumentsRepositoryImpl_Factory create(
      Provider<DocumentsDataSource> documentsDataSourceProvider) {
    return new DocumentsRepositoryImpl_Factory(documentsDataSourceProvider);
  }

  public static DocumentsRepositoryImpl newInstance(DocumentsDataSource documentsDataSource) {
    return new DocumentsRepositoryImpl(documentsDataSource);
  }
}
