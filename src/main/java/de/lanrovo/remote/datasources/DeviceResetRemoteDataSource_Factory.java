/*
 * Creates DeviceResetRemoteDataSource objects around a DeviceResetApi, keeping the provider unread
 * until get is called and building one new data source per call.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.DeviceResetApi;

import javax.inject.Provider;

public final class DeviceResetRemoteDataSource_Factory implements Factory<DeviceResetRemoteDataSource> {
  private final Provider<DeviceResetApi> deviceResetApiProvider;

  /**
   * Only stores the provider, so constructing the factory does not require the API to exist yet.
   */
  public DeviceResetRemoteDataSource_Factory(Provider<DeviceResetApi> deviceResetApiProvider) {
    this.deviceResetApiProvider = deviceResetApiProvider;
  }

  @Override
  public DeviceResetRemoteDataSource get() {
    return newInstance(deviceResetApiProvider.get());
  }

  public static DeviceResetRemoteDataSource_Factory create(
      Provider<DeviceResetApi> deviceResetApiProvider) {
    return new DeviceResetRemoteDataSource_Factory(deviceResetApiProvider);
  }

  public static DeviceResetRemoteDataSource newInstance(DeviceResetApi deviceResetApi) {
    return new DeviceResetRemoteDataSource(deviceResetApi);
  }
}
