/*
 * Creates AssetsRemoteDataSource objects from an AssetsApi provider, reading the provider only
 * inside get and building a new data source on every call.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.AssetsApi;

import javax.inject.Provider;

public final class AssetsRemoteDataSource_Factory implements Factory<AssetsRemoteDataSource> {
  private final Provider<AssetsApi> assetsApiProvider;

  public AssetsRemoteDataSource_Factory(Provider<AssetsApi> assetsApiProvider) {
    this.assetsApiProvider = assetsApiProvider;
  }

  @Override
  public AssetsRemoteDataSource get() {
    return newInstance(assetsApiProvider.get());
  }

  public static AssetsRemoteDataSource_Factory create(Provider<AssetsApi> assetsApiProvider) {
    return new AssetsRemoteDataSource_Factory(assetsApiProvider);
  }

  /**
   * Takes the API itself instead of a provider, for callers that already resolved it.
   */
  public static AssetsRemoteDataSource newInstance(AssetsApi assetsApi) {
    return new AssetsRemoteDataSource(assetsApi);
  }
}
