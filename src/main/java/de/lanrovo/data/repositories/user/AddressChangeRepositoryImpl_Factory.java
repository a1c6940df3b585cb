/*
 * Supplies AddressChangeRepositoryImpl objects by resolving one AddressChangeDataSource provider
 * and passing the result into the repository constructor. create wraps a provider in a new
 * factory, and newInstance skips providers entirely for callers that already hold a data source.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.AddressChangeDataSource;

import javax.inject.Provider;

public final class AddressChangeRepositoryImpl_Factory implements Factory<AddressChangeRepositoryImpl> {
  private final Provider<AddressChangeDataSource> addressChangeRemoteDataSourceProvider;

  public AddressChangeRepositoryImpl_Factory(
      Provider<AddressChangeDataSource> addressChangeRemoteDataSourceProvider) {
    this.addressChangeRemoteDataSourceProvider = addressChangeRemoteDataSourceProvider;
  }

  @Override
  public AddressChangeRepositoryImpl get() {
    // No repository is cached here; each call builds a new one from the provider's current value.
    return newInstance(addressChangeRemoteDataSourceProvider.get());
  }

  public static AddressChangeRepositoryImpl_Factory create(
      Provider<AddressChangeDataSource> addressChangeRemoteDataSourceProvider) {
    return new AddressChangeRepositoryImpl_Factory(addressChangeRemoteDataSourceProvider);
  }

  public static AddressChangeRepositoryImpl newInstance(
      AddressChangeDataSource addressChangeRemoteDataSource) {
    return new AddressChangeRepositoryImpl(addressChangeRemoteDataSource);
  }
}
