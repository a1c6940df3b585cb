/*
 * Creates ReferenceAccountChangeRemoteDataSource objects around a ReferenceAccountChangeApi. The
 * constructor and create only store the provider. get resolves it on every call and hands the API
 * to newInstance, so no data source is shared between calls.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.ReferenceAccountChangeApi;

import javax.inject.Provider;

public final class ReferenceAccountChangeRemoteDataSource_Factory implements Factory<ReferenceAccountChangeRemoteDataSource> {
  private final Provider<ReferenceAccountChangeApi> referenceAccountChangeApiProvider;

  public ReferenceAccountChangeRemoteDataSource_Factory(
      Provider<ReferenceAccountChangeApi> referenceAccountChangeApiProvider) {
    this.referenceAccountChangeApiProvider = referenceAccountChangeApiProvider;
  }

  @Override
  public ReferenceAccountChangeRemoteDataSource get() {
    return newInstance(referenceAccountChangeApiProvider.get());
  }

  public static ReferenceAccountChangeRemoteDataSource_Factory create(
      Provider<ReferenceAccountChangeApi> referenceAccountChangeApiProvider) {
    return new ReferenceAccountChangeRemoteDataSource_Factory(referenceAccountChangeApiProvider);
  }

  /**
   * Usable wherever the API is already built, bypassing the provider entirely.
   */
  public static ReferenceAccountChangeRemoteDataSource newInstance(
      ReferenceAccountChangeApi referenceAccountChangeApi) {
    return new ReferenceAccountChangeRemoteDataSource(referenceAccountChangeApi);
  }
}
