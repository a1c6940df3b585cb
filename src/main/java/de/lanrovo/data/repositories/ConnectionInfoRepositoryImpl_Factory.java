/*
 * Builds ConnectionInfoRepositoryImpl instances for dependency injection by pulling one value from
 * each of four providers and passing them to the constructor. create wraps the providers, get
 * resolves them on every call, and newInstance performs the construction that get delegates to, so
 * the argument order is fixed in one place. The two String providers share a type, so only their
 * position separates package name from version.
 */
package de.lanrovo.data.repositories;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;
import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class ConnectionInfoRepositoryImpl_Factory implements Factory<ConnectionInfoRepositoryImpl> {
  private final Provider<String> appPackageNameProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  public ConnectionInfoRepositoryImpl_Factory(Provider<String> appPackageNameProvider,
      Provider<String> appVersionProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    this.appPackageNameProvider = appPackageNameProvider;
    this.appVersionProvider = appVersionProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
  }

  @Override
  public ConnectionInfoRepositoryImpl get() {
    // Each provider is queried on every get call, so each call builds a new repository. Whether
    // the four dependencies are shared between repositories depends on how the providers were
    // bound.
    return newInstance(appPackageNameProvider.get(), appVersionProvider.get(), preferenceManagerProvider.get(), deviceInfoDataSourceProvider.get());
  }

  public static ConnectionInfoRepositoryImpl_Factory create(
      Provider<String> appPackageNameProvider, Provider<String> appVersionProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    return new ConnectionInfoRepositoryImpl_Factory(appPackageNameProvider, appVersionProvider, preferenceManagerProvider, deviceInfoDataSourceProvider);
  }

  public static ConnectionInfoRepositoryImpl newInstance(String appPackageName, String appVersion,
      PreferenceManager preferenceManager, DeviceInfoDataSource deviceInfoDataSource) {
    return new ConnectionInfoRepositoryImpl(appPackageName, appVersion, preferenceManager, deviceInfoDataSource);
  }
}
