/*
 * Builds SessionTokenRepositoryImpl for dependency injection, pairing a remote session token
 * source with a storage source. get resolves both providers on each call and hands them to
 * newInstance, remote first and storage second, which invokes the repository constructor. create
 * mirrors the public constructor as a static entry point, and the factory holds no state beyond
 * the two providers.
 */
package de.lanrovo.data.repositories.auth;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource;
import de.lanrovo.data.datasources.auth.SessionTokenStorageDataSource;

import javax.inject.Provider;

public final class SessionTokenRepositoryImpl_Factory implements Factory<SessionTokenRepositoryImpl> {
  private final Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider;

  private final Provider<SessionTokenStorageDataSource> sessionTokenStorageDataSourceProvider;

  public SessionTokenRepositoryImpl_Factory(
      Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider,
      Provider<SessionTokenStorageDataSource> sessionTokenStorageDataSourceProvider) {
    this.sessionTokenRemoteDataSourceProvider = sessionTokenRemoteDataSourceProvider;
    this.sessionTokenStorageDataSourceProvider = sessionTokenStorageDataSourceProvider;
  }

  @Override
  public SessionTokenRepositoryImpl get() {
    // The remote provider is resolved before the storage provider. If the remote provider throws,
    // the storage provider is never asked and no repository is built.
    return newInstance(sessionTokenRemoteDataSourceProvider.get(), sessionTokenStorageDataSourceProvider.get());
  }

  public static SessionTokenRepositoryImpl_Factory create(
      Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider,
      Provider<SessionTokenStorageDataSource> sessionTokenStorageDataSourceProvider) {
    return new SessionTokenRepositoryImpl_Factory(sessionTokenRemoteDataSourceProvider, sessionTokenStorageDataSourceProvider);
  }

  public static SessionTokenRepositoryImpl newInstance(
      SessionTokenRemoteDataSource sessionTokenRemoteDataSource,
      SessionTokenStorageDataSource sessionTokenStorageDataSource) {
    return new SessionTokenRepositoryImpl(sessionTokenRemoteDataSource, sessionTokenStorageDataSource);
  }
}
