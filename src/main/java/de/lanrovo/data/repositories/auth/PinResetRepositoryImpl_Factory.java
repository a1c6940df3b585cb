/*
 * Builds PinResetRepositoryImpl for dependency injection from a single PinResetDataSource
 * provider, following the path create, get, newInstance.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.auth.PinResetDataSource;

import javax.inject.Provider;

public final class PinResetRepositoryImpl_Factory implements Factory<PinResetRepositoryImpl> {
  private final Provider<PinResetDataSource> pinResetRemoteDataSourceProvider;

  public PinResetRepositoryImpl_Factory(
      Provider<PinResetDataSource> pinResetRemoteDataSourceProvider) {
    this.pinResetRemoteDataSourceProvider = pinResetRemoteDataSourceProvider;
  }

  @Override
  public PinResetRepositoryImpl get() {
    // Every call resolves the provider again and returns a new repository instance.
    return newInstance(pinResetRemoteDataSourceProvider.get());
  }

  public static PinResetRepositoryImpl_Factory create(
      Provider<PinResetDataSource> pinResetRemoteDataSourceProvider) {
    return new PinResetRepositoryImpl_Factory(pinResetRemoteDataSourceProvider);
  }

  /**
   * Constructs directly from a resolved data source. get goes through this method, so both paths
   * build the repository the same way.
   */
  public static PinResetRepositoryImpl newInstance(
      PinResetDataSource pinResetRemoteDataSource) {
    return new PinResetRepositoryImpl(pinResetRemoteDataSource);
  }
}
