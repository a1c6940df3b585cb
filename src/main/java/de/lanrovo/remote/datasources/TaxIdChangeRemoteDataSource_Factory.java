/*
 * Builds TaxIdChangeRemoteDataSource objects on demand for Dagger: get() asks the TaxIdChangeApi
 * provider for an instance, and newInstance wraps it in a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.TaxIdChangeApi;

import javax.inject.Provider;

public final class TaxIdChangeRemoteDataSource_Factory implements Factory<TaxIdChangeRemoteDataSource> {
  private final Provider<TaxIdChangeApi> taxIdChangeApiProvider;

  public TaxIdChangeRemoteDataSource_Factory(Provider<TaxIdChangeApi> taxIdChangeApiProvider) {
    this.taxIdChangeApiProvider = taxIdChangeApiProvider;
  }

  @Override
  public TaxIdChangeRemoteDataSource get() {
    // The provider is queried again on every call, so whether two data sources share one API
    // object depends on how that provider is bound.
    return newInstance(taxIdChangeApiProvider.get());
  }

  public static TaxIdChangeRemoteDataSource_Factory create(
      Provider<TaxIdChangeApi> taxIdChangeApiProvider) {
    return new TaxIdChangeRemoteDataSource_Factory(taxIdChangeApiProvider);
  }

  public static TaxIdChangeRemoteDataSource newInstance(TaxIdChangeApi taxIdChangeApi) {
    return new TaxIdChangeRemoteDataSource(taxIdChangeApi);
  }
}
