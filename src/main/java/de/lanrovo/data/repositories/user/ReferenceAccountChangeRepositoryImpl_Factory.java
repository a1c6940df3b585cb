/*
 * Builds ReferenceAccountChangeRepositoryImpl objects from a single
 * ReferenceAccountChangeDataSource provider: get() resolves it and newInstance forwards the value
 * to the constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.ReferenceAccountChangeDataSource;

import javax.inject.Provider;

public final class ReferenceAccountChangeRepositoryImpl_Factory implements Factory<ReferenceAccountChangeRepositoryImpl> {
  /**
   * This is the factory's only dependency; it is final and set once in the constructor, so the
   * same provider serves every later get() call.
   */
  private final Provider<ReferenceAccountChangeDataSource> referenceAccountChangeRemoteDataSourceProvider;

  public ReferenceAccountChangeRepositoryImpl_Factory(
      Provider<ReferenceAccountChangeDataSource> referenceAccountChangeRemoteDataSourceProvider) {
    this.referenceAccountChangeRemoteDataSourceProvider = referenceAccountChangeRemoteDataSourceProvider;
  }

  @Override
  public ReferenceAccountChangeRepositoryImpl get() {
    return newInstance(referenceAccountChangeRemoteDataSourceProvider.get());
  }

  public static ReferenceAccountChangeRepositoryImpl_Factory create(
      Provider<ReferenceAccountChangeDataSource> referenceAccountChangeRemoteDataSourceProvider) {
    return new ReferenceAccountChangeRepositoryImpl_Factory(referenceAccountChangeRemoteDataSourceProvider);
  }

  /**
   * Direct path for code that already holds a data source; get() also routes through here, which
   * keeps construction in one place.
   */
  public static ReferenceAccountChangeRepositoryImpl newInstance(
      ReferenceAccountChangeDataSource referenceAccountChangeRemoteDataSource) {
    return new ReferenceAccountChangeRepositoryImpl(referenceAccountChangeRemoteDataSource);
  }
}
