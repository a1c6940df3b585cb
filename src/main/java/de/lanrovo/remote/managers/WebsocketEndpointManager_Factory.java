/*
 * Dagger factory for WebsocketEndpointManager, built the same way as its HTTP and assets
 * counterparts. It stores one EnvironmentDataSource provider, and get() resolves it and constructs
 * a new manager each time. The static create() and newInstance() methods let callers build the
 * factory or the manager directly.
 */
package de.lanrovo.remote.managers;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.EnvironmentDataSource;

import javax.inject.Provider;

public final class WebsocketEndpointManager_Factory implements
    Factory<WebsocketEndpointManager> {
  private final Provider<EnvironmentDataSource> environmentStorageDataSourceProvider;

  public WebsocketEndpointManager_Factory(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    this.environmentStorageDataSourceProvider = environmentStorageDataSourceProvider;
  }

  @Override
  public WebsocketEndpointManager get() {
    return newInstance(environmentStorageDataSourceProvider.get());
  }

  public static WebsocketEndpointManager_Factory create(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    return new WebsocketEndpointManager_Factory(environmentStorageDataSourceProvider);
  }

  /**
   * Direct construction path that needs no provider, for callers that already hold a data source.
   */
  public static WebsocketEndpointManager newInstance(
      EnvironmentDataSource environmentStorageDataSource) {
    return new WebsocketEndpointManager(environmentStorageDataSource);
  }
}
