/*
 * Dagger factory for WaitinglistRepositoryImpl, whose only dependency is a WaitinglistDataSource.
 * Each get() resolves that source from the provider and builds a new repository.
 */
package de.lanrovo.waitinglist.domain.repository;

import dagger.internal.Factory;

import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource;

import javax.inject.Provider;

public final class WaitinglistRepositoryImpl_Factory implements Factory<WaitinglistRepositoryImpl> {
  private final Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider;

  public WaitinglistRepositoryImpl_Factory(
      Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider) {
    this.waitinglistRemoteDataSourceProvider = waitinglistRemoteDataSourceProvider;
  }

  @Override
  public WaitinglistRepositoryImpl get() {
    // Two get() calls produce two repositories, though they may share a data source if its binding
    // is scoped.
    return newInstance(waitinglistRemoteDataSourceProvider.get());
  }

  public static WaitinglistRepositoryImpl_Factory create(
      Provider<WaitinglistDataSource> waitinglistRemoteDataSourceProvider) {
    return new WaitinglistRepositoryImpl_Factory(waitinglistRemoteDataSourceProvider);
  }

  public static WaitinglistRepositoryImpl newInstance(
      WaitinglistDataSource waitinglistRemoteDataSource) {
    return new WaitinglistRepositoryImpl(waitinglistRemoteDataSource);
  }
}
