/*
 * Builds EnvironmentRepositoryImpl for dependency injection from one EnvironmentDataSource
 * provider. get resolves the provider and hands the value to newInstance, which calls the
 * constructor, and create is a static way to wrap the provider.
 */
package de.lanrovo.data.repositories;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.EnvironmentDataSource;

import javax.inject.Provider;

public final class EnvironmentRepositoryImpl_Factory implements Factory<EnvironmentRepositoryImpl> {
  private final Provider<EnvironmentDataSource> environmentStorageDataSourceProvider;

  public EnvironmentRepositoryImpl_Factory(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    this.environmentStorageDataSourceProvider = environmentStorageDataSourceProvider;
  }

  @Override
  public EnvironmentRepositoryImpl get() {
    // The provider is resolved on each call rather than once in the constructor, so every get
    // returns a new repository.
    return newInstance(environmentStorageDataSourceProvider.get());
  }

  public static EnvironmentRepositoryImpl_Factory create(
      Provider<EnvironmentDataSource> environmentStorageDataSourceProvider) {
    return new EnvironmentRepositoryImpl_Factory(environmentStorageDataSourceProvider);
  }

  public static EnvironmentRepositoryImpl newInstance(
      EnvironmentDataSource environmentStorageDataSource) {
    return new EnvironmentRepositoryImpl(environmentStorageDataSource);
  }
}
