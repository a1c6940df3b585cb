/*
 * Creates AddressChangeRemoteDataSource objects around an AddressChangeApi. The provider is stored
 * untouched and read only when get runs, so each get call builds a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.AddressChangeApi;

import javax.inject.Provider;

public final class AddressChangeRemoteDataSource_Factory implements Factory<AddressChangeRemoteDataSource> {
  private final Provider<AddressChangeApi> addressChangeApiProvider;

  public AddressChangeRemoteDataSource_Factory(
      Provider<AddressChangeApi> addressChangeApiProvider) {
    this.addressChangeApiProvider = addressChangeApiProvider;
  }

  @Override
  public AddressChangeRemoteDataSource get() {
    return newInstance(addressChangeApiProvider.get());
  }

  /**
   * Static counterpart of the constructor; newInstance below bypasses the provider when the API is
   * already available.
   */
  public static AddressChangeRemoteDataSource_Factory create(
      Provider<AddressChangeApi> addressChangeApiProvider) {
    return new AddressChangeRemoteDataSource_Factory(addressChangeApiProvider);
  }

  public static AddressChangeRemoteDataSource newInstance(AddressChangeApi addressChangeApi) {
    return new AddressChangeRemoteDataSource(addressChangeApi);
  }
}
