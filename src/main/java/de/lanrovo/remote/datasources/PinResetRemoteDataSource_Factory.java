/*
 * Creates PinResetRemoteDataSource objects from a PinResetApi provider; each get call resolves the
 * API and wraps it in a new data source through newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.PinResetApi;

import javax.inject.Provider;

public final class PinResetRemoteDataSource_Factory implements Factory<PinResetRemoteDataSource> {
  private final Provider<PinResetApi> pinResetApiProvider;

  public PinResetRemoteDataSource_Factory(Provider<PinResetApi> pinResetApiProvider) {
    this.pinResetApiProvider = pinResetApiProvider;
  }

  @Override
  public PinResetRemoteDataSource get() {
    return newInstance(pinResetApiProvider.get());
  }

  public static PinResetRemoteDataSource_Factory create(Provider<PinResetApi> pinResetApiProvider) {
    return new PinResetRemoteDataSource_Factory(pinResetApiProvider);
  }

  /**
   * Builds directly from a resolved API without any provider.
   */
  public static PinResetRemoteDataSource newInstance(PinResetApi pinResetApi) {
    return new PinResetRemoteDataSource(pinResetApi);
  }
}
