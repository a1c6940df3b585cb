/*
 * Produces MobileNumberChangeRepositoryImpl instances from one MobileNumberChangeDataSource
 * provider: get() resolves it and newInstance calls the constructor with the value.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.MobileNumberChangeDataSource;

import javax.inject.Provider;

public final class MobileNumberChangeRepositoryImpl_Factory implements Factory<MobileNumberChangeRepositoryImpl> {
  private final Provider<MobileNumberChangeDataSource> mobileNumberChangeRemoteDataSourceProvider;

  /**
   * Stores the provider without resolving it, so building the factory does not touch the data
   * source; resolution happens only when get() runs.
   */
  public MobileNumberChangeRepositoryImpl_Factory(
      Provider<MobileNumberChangeDataSource> mobileNumberChangeRemoteDataSourceProvider) {
    this.mobileNumberChangeRemoteDataSourceProvider = mobileNumberChangeRemoteDataSourceProvider;
  }

  @Override
  public MobileNumberChangeRepositoryImpl get() {
    return newInstance(mobileNumberChangeRemoteDataSourceProvider.get());
  }

  public static MobileNumberChangeRepositoryImpl_Factory create(
      Provider<MobileNumberChangeDataSource> mobileNumberChangeRemoteDataSourceProvider) {
    // Has the same effect as calling the public constructor with this provider.
    return new MobileNumberChangeRepositoryImpl_Factory(mobileNumberChangeRemoteDataSourceProvider);
  }

  public static MobileNumberChangeRepositoryImpl newInstance(
      MobileNumberChangeDataSource mobileNumberChangeRemoteDataSource) {
    return new MobileNumberChangeRepositoryImpl(mobileNumberChangeRemoteDataSource);
  }
}
