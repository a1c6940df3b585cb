/*
 * Produces TaxInformationRemoteDataSource objects for Dagger by resolving the TaxInformationApi
 * provider in get() and passing the API object to the constructor via newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.TaxInformationApi;

import javax.inject.Provider;

public final class TaxInformationRemoteDataSource_Factory implements Factory<TaxInformationRemoteDataSource> {
  private final Provider<TaxInformationApi> taxInformationApiProvider;

  public TaxInformationRemoteDataSource_Factory(
      Provider<TaxInformationApi> taxInformationApiProvider) {
    this.taxInformationApiProvider = taxInformationApiProvider;
  }

  @Override
  public TaxInformationRemoteDataSource get() {
    return newInstance(taxInformationApiProvider.get());
  }

  public static TaxInformationRemoteDataSource_Factory create(
      Provider<TaxInformationApi> taxInformationApiProvider) {
    return new TaxInformationRemoteDataSource_Factory(taxInformationApiProvider);
  }

  /**
   * Static, so callers holding an API object can build the data source directly. The factory's own
   * get() path also ends here, which keeps the constructor call in one spot.
   */
  public static TaxInformationRemoteDataSource newInstance(
      TaxInformationApi taxInformationApi) {
    return new TaxInformationRemoteDataSource(taxInformationApi);
  }
}
