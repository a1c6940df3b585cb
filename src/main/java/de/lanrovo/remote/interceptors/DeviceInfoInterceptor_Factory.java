/*
 * Lets Dagger build DeviceInfoInterceptor from an app version string and a DeviceInfoDataSource.
 * get() resolves both providers on every call and passes them to newInstance, which calls the
 * constructor.
 */
package de.lanrovo.remote.interceptors;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;

import javax.inject.Provider;

public final class DeviceInfoInterceptor_Factory implements Factory<DeviceInfoInterceptor> {
  /**
   * Supplies a plain String, so the binding it is wired to decides which string arrives; create()
   * takes it as the first argument, in the constructor's order.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  public DeviceInfoInterceptor_Factory(Provider<String> appVersionProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    this.appVersionProvider = appVersionProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
  }

  @Override
  public DeviceInfoInterceptor get() {
    return newInstance(appVersionProvider.get(), deviceInfoDataSourceProvider.get());
  }

  public static DeviceInfoInterceptor_Factory create(Provider<String> appVersionProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    return new DeviceInfoInterceptor_Factory(appVersionProvider, deviceInfoDataSourceProvider);
  }

  public static DeviceInfoInterceptor newInstance(String appVersion,
      DeviceInfoDataSource deviceInfoDataSource) {
    return new DeviceInfoInterceptor(appVersion, deviceInfoDataSource);
  }
}
