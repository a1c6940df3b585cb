/*
 * Builds PinChangeRepositoryImpl for dependency injection around one PinChangeDataSource provider.
 * create wraps the provider, get resolves it, and newInstance performs construction.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.auth.PinChangeDataSource;

import javax.inject.Provider;

public final class PinChangeRepositoryImpl_Factory implements Factory<PinChangeRepositoryImpl> {
  private final Provider<PinChangeDataSource> pinChangeRemoteDataSourceProvider;

  public PinChangeRepositoryImpl_Factory(
      Provider<PinChangeDataSource> pinChangeRemoteDataSourceProvider) {
    this.pinChangeRemoteDataSourceProvider = pinChangeRemoteDataSourceProvider;
  }

  @Override
  public PinChangeRepositoryImpl get() {
    // The provider is resolved here and not in the constructor, so the data source is obtained
    // only when a repository is requested.
    return newInstance(pinChangeRemoteDataSourceProvider.get());
  }

  public static PinChangeRepositoryImpl_Factory create(
      Provider<PinChangeDataSource> pinChangeRemoteDataSourceProvider) {
    return new PinChangeRepositoryImpl_Factory(pinChangeRemoteDataSourceProvider);
  }

  public static PinChangeRepositoryImpl newInstance(
      PinChangeDataSource pinChangeRemoteDataSource) {
    return new PinChangeRepositoryImpl(pinChangeRemoteDataSource);
  }
}
