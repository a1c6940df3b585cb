/*
 * Dagger factory for PushNotificationRepositoryImpl, which combines three dependencies: the push
 * data source, the waiting-list data source and the device info source. Each get() resolves all
 * three providers and passes them to the constructor in that fixed order. create wraps providers
 * in a factory, while newInstance builds directly from ready objects.
 */
package de.lanrovo.waitinglist.domain.repository;

import dagger.internal.Factory;

import de.lanrovo.common.core.push.PushDataSource;
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;
import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource;

import javax.inject.Provider;

public final class PushNotificationRepositoryImpl_Factory implements Factory<PushNotificationRepositoryImpl> {
  private final Provider<PushDataSource> pushRemoteDataSourceProvider;

  private final Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  public PushNotificationRepositoryImpl_Factory(
      Provider<PushDataSource> pushRemoteDataSourceProvider,
      Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    this.pushRemoteDataSourceProvider = pushRemoteDataSourceProvider;
    this.waitinglistRemoteDataSourceProvider = waitinglistRemoteDataSourceProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // The three providers are resolved on every call and nothing is cached, so any sharing of the
    // dependencies comes only from how their own bindings are scoped.
    return newInstance(pushRemoteDataSourceProvider.get(), waitinglistRemoteDataSourceProvider.get(), deviceInfoDataSourceProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      Provider<PushDataSource> pushRemoteDataSourceProvider,
      Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider) {
    return new PushNotificationRepositoryImpl_Factory(pushRemoteDataSourceProvider, waitinglistRemoteDataSourceProvider, deviceInfoDataSourceProvider);
  }

  /**
   * Argument order must match the PushNotificationRepositoryImpl constructor. The three parameter
   * types are all distinct, so a mismatch is a compile error rather than a silent swap.
   */
  public static PushNotificationRepositoryImpl newInstance(PushDataSource pushRemoteDataSource,
      WaitinglistDataSource waitinglistRemoteDataSource, DeviceInfoDataSource deviceInfoDataSource) {
    return new PushNotificationRepositoryImpl(pushRemoteDataSource, waitinglistRemoteDataSource, deviceInfoDataSource);
  }
}
