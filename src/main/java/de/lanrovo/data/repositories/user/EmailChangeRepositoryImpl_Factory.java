/*
 * Builds EmailChangeRepositoryImpl by resolving a single EmailChangeDataSource provider and
 * handing the value to the repository constructor via newInstance.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.EmailChangeDataSource;

import javax.inject.Provider;

public final class EmailChangeRepositoryImpl_Factory implements Factory<EmailChangeRepositoryImpl> {
  private final Provider<EmailChangeDataSource> emailChangeRemoteDataSourceProvider;

  public EmailChangeRepositoryImpl_Factory(
      Provider<EmailChangeDataSource> emailChangeRemoteDataSourceProvider) {
    this.emailChangeRemoteDataSourceProvider = emailChangeRemoteDataSourceProvider;
  }

  @Override
  public EmailChangeRepositoryImpl get() {
    return newInstance(emailChangeRemoteDataSourceProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get() runs, so the data source is
   * fetched lazily, once per get() call.
   */
  public static EmailChangeRepositoryImpl_Factory create(
      Provider<EmailChangeDataSource> emailChangeRemoteDataSourceProvider) {
    return new EmailChangeRepositoryImpl_Factory(emailChangeRemoteDataSourceProvider);
  }

  public static EmailChangeRepositoryImpl newInstance(
      EmailChangeDataSource emailChangeRemoteDataSource) {
    return new EmailChangeRepositoryImpl(emailChangeRemoteDataSource);
  }
}
