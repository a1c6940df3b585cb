/*
 * Creates PinChangeRemoteDataSource objects around a PinChangeApi; get reads the provider each
 * time and delegates construction to newInstance, yielding a new data source per call.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.PinChangeApi;

import javax.inject.Provider;

public final class PinChangeRemoteDataSource_Factory implements Factory<PinChangeRemoteDataSource> {
  private final Provider<PinChangeApi> pinChangeApiProvider;

  /**
   * Only stores the provider, so creating the factory does not resolve the API.
   */
  public PinChangeRemoteDataSource_Factory(Provider<PinChangeApi> pinChangeApiProvider) {
    this.pinChangeApiProvider = pinChangeApiProvider;
  }

  @Override
  public PinChangeRemoteDataSource get() {
    return newInstance(pinChangeApiProvider.get());
  }

  public static PinChangeRemoteDataSource_Factory create(
      Provider<PinChangeApi> pinChangeApiProvider) {
    return new PinChangeRemoteDataSource_Factory(pinChangeApiProvider);
  }

  public static PinChangeRemoteDataSource newInstance(PinChangeApi pinChangeApi) {
    return new PinChangeRemoteDataSource(pinChangeApi);
  }
}
