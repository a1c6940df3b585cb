/*
 * Builds TaxIdChangeRepositoryImpl from one TaxIdChangeDataSource provider: get() resolves the
 * provider and newInstance hands the value to the repository constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.TaxIdChangeDataSource;

import javax.inject.Provider;

public final class TaxIdChangeRepositoryImpl_Factory implements Factory<TaxIdChangeRepositoryImpl> {
  private final Provider<TaxIdChangeDataSource> taxIdChangeRemoteDataSourceProvider;

  public TaxIdChangeRepositoryImpl_Factory(
      Provider<TaxIdChangeDataSource> taxIdChangeRemoteDataSourceProvider) {
    this.taxIdChangeRemoteDataSourceProvider = taxIdChangeRemoteDataSourceProvider;
  }

  @Override
  public TaxIdChangeRepositoryImpl get() {
    // Builds a new repository on every call and asks the provider again each time, so any sharing
    // of the data source comes from how the provider is bound.
    return newInstance(taxIdChangeRemoteDataSourceProvider.get());
  }

  public static TaxIdChangeRepositoryImpl_Factory create(
      Provider<TaxIdChangeDataSource> taxIdChangeRemoteDataSourceProvider) {
    return new TaxIdChangeRepositoryImpl_Factory(taxIdChangeRemoteDataSourceProvider);
  }

  public static TaxIdChangeRepositoryImpl newInstance(
      TaxIdChangeDataSource taxIdChangeRemoteDataSource) {
    return new TaxIdChangeRepositoryImpl(taxIdChangeRemoteDataSource);
  }
}
