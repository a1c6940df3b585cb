/*
 * Supplies PushNotificationRepositoryImpl, which needs a PushDataSource and a
 * DeviceInfoDataSource: get() resolves the two providers and newInstance passes both values to the
 * constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.common.core.push.PushDataSource;
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;

import javax.inject.Provider;

public final class PushNotificationRepositoryImpl_Factory implements Factory<PushNotificationRepositoryImpl> {
  private final Provider<PushDataSource> pushRemoteDataSourceProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  /**
   * The providers are only stored here; the factory holds no repository itself, so each get() call
   * constructs a new one.
   */
  public PushNotificationRepositoryImpl_Factory(
      Provider<PushDataSource> pushRemoteDataSourceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    this.pushRemoteDataSourceProvider = pushRemoteDataSourceProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // The push source is resolved first, then the device info, because Java evaluates arguments
    // left to right; an exception from either provider propagates and no repository is built.
    return newInstance(pushRemoteDataSourceProvider.get(), deviceInfoDataSourceProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      Provider<PushDataSource> pushRemoteDataSourceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    return new PushNotificationRepositoryImpl_Factory(pushRemoteDataSourceProvider, deviceInfoDataSourceProvider);
  }

  public static PushNotificationRepositoryImpl newInstance(PushDataSource pushRemoteDataSource,
      DeviceInfoDataSource deviceInfoDataSource) {
    return new PushNotificationRepositoryImpl(pushRemoteDataSource, deviceInfoDataSource);
  }
}
