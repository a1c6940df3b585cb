/*
 * Creates TaxResidenciesChangeRemoteDataSource objects for Dagger. The stored provider is resolved
 * each time get() runs, and the resulting TaxResidenciesChangeApi goes through newInstance to the
 * constructor, so every get() call returns a distinct data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.TaxResidenciesChangeApi;

import javax.inject.Provider;

public final class TaxResidenciesChangeRemoteDataSource_Factory implements Factory<TaxResidenciesChangeRemoteDataSource> {
  private final Provider<TaxResidenciesChangeApi> taxResidenciesChangeApiProvider;

  public TaxResidenciesChangeRemoteDataSource_Factory(
      Provider<TaxResidenciesChangeApi> taxResidenciesChangeApiProvider) {
    this.taxResidenciesChangeApiProvider = taxResidenciesChangeApiProvider;
  }

  @Override
  public TaxResidenciesChangeRemoteDataSource get() {
    return newInstance(taxResidenciesChangeApiProvider.get());
  }

  /**
   * Only wraps the provider; building the factory does not touch the API, which is first requested
   * when get() is called.
   */
  public static TaxResidenciesChangeRemoteDataSource_Factory create(
      Provider<TaxResidenciesChangeApi> taxResidenciesChangeApiProvider) {
    return new TaxResidenciesChangeRemoteDataSource_Factory(taxResidenciesChangeApiProvider);
  }

  public static TaxResidenciesChangeRemoteDataSource newInstance(
      TaxResidenciesChangeApi taxResidenciesChangeApi) {
    return new TaxResidenciesChangeRemoteDataSource(taxResidenciesChangeApi);
  }
}
