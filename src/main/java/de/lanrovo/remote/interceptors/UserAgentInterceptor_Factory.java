/*
 * Lets Dagger build UserAgentInterceptor from an app version string and a DeviceInfoDataSource.
 * create() stores the two providers, and get() resolves them on each call before passing them to
 * newInstance.
 */
package de.lanrovo.remote.interceptors;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  /**
   * Typed as a bare String, so the app version it carries depends on how the graph binds this
   * provider.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  public UserAgentInterceptor_Factory(Provider<String> appVersionProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    this.appVersionProvider = appVersionProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // No instance is kept, so each call yields a new interceptor built from freshly resolved
    // dependencies.
    return newInstance(appVersionProvider.get(), deviceInfoDataSourceProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<String> appVersionProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    return new UserAgentInterceptor_Factory(appVersionProvider, deviceInfoDataSourceProvider);
  }

  public static UserAgentInterceptor newInstance(String appVersion,
      DeviceInfoDataSource deviceInfoDataSource) {
    return new UserAgentInterceptor(appVersion, deviceInfoDataSource);
  }
}
