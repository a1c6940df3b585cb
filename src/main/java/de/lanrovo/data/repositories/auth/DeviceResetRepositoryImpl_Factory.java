/*
 * Builds DeviceResetRepositoryImpl for dependency injection from a DeviceResetDataSource and an
 * EcdsaKeyStoreManager. The factory keeps only the two providers, and get resolves each once per
 * call and forwards them to newInstance, which runs the constructor. create is a static
 * alternative to the public constructor and takes the arguments in the same order.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.EcdsaKeyStoreManager;
import de.lanrovo.data.datasources.user.DeviceResetDataSource;

import javax.inject.Provider;

public final class DeviceResetRepositoryImpl_Factory implements Factory<DeviceResetRepositoryImpl> {
  private final Provider<DeviceResetDataSource> deviceResetRemoteDataSourceProvider;

  private final Provider<EcdsaKeyStoreManager> keyStoreManagerProvider;

  public DeviceResetRepositoryImpl_Factory(
      Provider<DeviceResetDataSource> deviceResetRemoteDataSourceProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider) {
    this.deviceResetRemoteDataSourceProvider = deviceResetRemoteDataSourceProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
  }

  @Override
  public DeviceResetRepositoryImpl get() {
    // Each get produces a new repository. The key store manager it receives is whatever the
    // provider returns at that moment, so it may or may not be shared, depending on the binding.
    return newInstance(deviceResetRemoteDataSourceProvider.get(), keyStoreManagerProvider.get());
  }

  public static DeviceResetRepositoryImpl_Factory create(
      Provider<DeviceResetDataSource> deviceResetRemoteDataSourceProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider) {
    return new DeviceResetRepositoryImpl_Factory(deviceResetRemoteDataSourceProvider, keyStoreManagerProvider);
  }

  public static DeviceResetRepositoryImpl newInstance(
      DeviceResetDataSource deviceResetRemoteDataSource, EcdsaKeyStoreManager keyStoreManager) {
    return new DeviceResetRepositoryImpl(deviceResetRemoteDataSource, keyStoreManager);
  }
}
