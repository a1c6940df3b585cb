/*
 * Supplies HttpEndpointManager instances to Dagger by pulling an EnvironmentDataSource from the
 * stored provider on each get() and handing it to the constructor. create() wraps a provider in a
 * factory, while newInstance() skips providers for callers that already hold a data source.
 */
package de.lanrovo.remote.managers;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.EnvironmentDataSource;

import javax.inject.Provider;

public final class HttpEndpointManager_Factory implements
    Factory<HttpEndpointManager> {
  private final Provider<EnvironmentDataSource> environmentStorageDataSourceProvider;

  public HttpEndpointManager_Factory(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    this.environmentStorageDataSourceProvider = environmentStorageDataSourceProvider;
  }

  @Override
  public HttpEndpointManager get() {
    // Nothing is cached, so each call resolves the provider again and returns a new manager.
    return newInstance(environmentStorageDataSourceProvider.get());
  }

  public static HttpEndpointManager_Factory create(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    return new HttpEndpointManager_Factory(environmentStorageDataSourceProvider);
  }

  public static HttpEndpointManager newInstance(
      EnvironmentDataSource environmentStorageDataSource) {
    return new HttpEndpointManager(environmentStorageDataSource);
  }
}
