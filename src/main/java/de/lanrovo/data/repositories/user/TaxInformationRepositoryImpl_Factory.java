/*
 * Builds TaxInformationRepositoryImpl objects for Dagger by pulling a TaxInformationDataSource
 * from an injected provider at request time. The static create method wraps the provider in a new
 * factory, get resolves it and delegates to newInstance, and newInstance calls the constructor
 * directly.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.TaxInformationDataSource;

import javax.inject.Provider;

public final class TaxInformationRepositoryImpl_Factory implements Factory<TaxInformationRepositoryImpl> {
  private final Provider<TaxInformationDataSource> taxInformationDataSourceProvider;

  public TaxInformationRepositoryImpl_Factory(
      Provider<TaxInformationDataSource> taxInformationDataSourceProvider) {
    this.taxInformationDataSourceProvider = taxInformationDataSourceProvider;
  }

  @Override
  public TaxInformationRepositoryImpl get() {
    // Asks the provider anew on every call and returns a fresh repository; nothing is cached here,
    // so reuse depends on the provider's own scope.
    return newInstance(taxInformationDataSourceProvider.get());
  }

  public static TaxInformationRepositoryImpl_Factory create(
      Provider<TaxInformationDataSource> taxInformationDataSourceProvider) {
    return new TaxInformationRepositoryImpl_Factory(taxInformationDataSourceProvider);
  }

  public static TaxInformationRepositoryImpl newInstance(
      TaxInformationDataSource taxInformationDataSource) {
    return new TaxInformationRepositoryImpl(taxInformationDataSource);
  }
}
