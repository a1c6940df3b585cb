/*
 * Builds AssetsEndpointManager objects for Dagger. The factory holds a provider of
 * EnvironmentDataSource, and each get() call asks that provider for a data source and passes it to
 * a new manager, so no instance is cached here.
 */
package de.lanrovo.remote.managers;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.EnvironmentDataSource;

import javax.inject.Provider;

public final class AssetsEndpointManager_Factory implements
    Factory<AssetsEndpointManager> {
  private final Provider<EnvironmentDataSource> environmentStorageDataSourceProvider;

  public AssetsEndpointManager_Factory(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    this.environmentStorageDataSourceProvider = environmentStorageDataSourceProvider;
  }

  @Override
  public AssetsEndpointManager get() {
    // A fresh manager is built on every call, so two calls give two separate managers, each using
    // whatever data source the provider returns at that moment.
    return newInstance(environmentStorageDataSourceProvider.get());
  }

  public static AssetsEndpointManager_Factory create(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    return new AssetsEndpointManager_Factory(environmentStorageDataSourceProvider);
  }

  public static AssetsEndpointManager newInstance(
      EnvironmentDataSource environmentStorageDataSource) {
    return new AssetsEndpointManager(environmentStorageDataSource);
  }
}
