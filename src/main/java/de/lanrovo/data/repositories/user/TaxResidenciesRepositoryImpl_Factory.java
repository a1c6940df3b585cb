/*
 * Supplies TaxResidenciesRepositoryImpl instances to Dagger from a provider of
 * TaxResidenciesChangeDataSource. Callers obtain the factory through create and then call get,
 * which resolves the provider and hands the result to newInstance; newInstance can also be called
 * directly when a data source is already at hand.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.TaxResidenciesChangeDataSource;

import javax.inject.Provider;

public final class TaxResidenciesRepositoryImpl_Factory implements Factory<TaxResidenciesRepositoryImpl> {
  private final Provider<TaxResidenciesChangeDataSource> taxResidenciesChangeRemoteDataSourceProvider;

  public TaxResidenciesRepositoryImpl_Factory(
      Provider<TaxResidenciesChangeDataSource> taxResidenciesChangeRemoteDataSourceProvider) {
    this.taxResidenciesChangeRemoteDataSourceProvider = taxResidenciesChangeRemoteDataSourceProvider;
  }

  @Override
  public TaxResidenciesRepositoryImpl get() {
    // Each call resolves the provider once and constructs a new repository, so two calls yield two
    // distinct objects.
    return newInstance(taxResidenciesChangeRemoteDataSourceProvider.get());
  }

  public static TaxResidenciesRepositoryImpl_Factory create(
      Provider<TaxResidenciesChangeDataSource> taxResidenciesChangeRemoteDataSourceProvider) {
    return new TaxResidenciesRepositoryImpl_Factory(taxResidenciesChangeRemoteDataSourceProvider);
  }

  public static TaxResidenciesRepositoryImpl newInstance(
      TaxResidenciesChangeDataSource taxResidenciesChangeRemoteDataSource) {
    return new TaxResidenciesRepositoryImpl(taxResidenciesChangeRemoteDataSource);
  }
}
