/*
 * Creates EmailChangeRemoteDataSource objects around an EmailChangeApi; get reads the provider
 * each time it runs and returns a new data source built by newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.EmailChangeApi;

import javax.inject.Provider;

public final class EmailChangeRemoteDataSource_Factory implements Factory<EmailChangeRemoteDataSource> {
  private final Provider<EmailChangeApi> emailChangeApiProvider;

  public EmailChangeRemoteDataSource_Factory(Provider<EmailChangeApi> emailChangeApiProvider) {
    this.emailChangeApiProvider = emailChangeApiProvider;
  }

  @Override
  public EmailChangeRemoteDataSource get() {
    return newInstance(emailChangeApiProvider.get());
  }

  public static EmailChangeRemoteDataSource_Factory create(
      Provider<EmailChangeApi> emailChangeApiProvider) {
    return new EmailChangeRemoteDataSource_Factory(emailChangeApiProvider);
  }

  /**
   * Builds the data source straight from an API instance, skipping the provider for callers that
   * already have one.
   */
  public static EmailChangeRemoteDataSource newInstance(EmailChangeApi emailChangeApi) {
    return new EmailChangeRemoteDataSource(emailChangeApi);
  }
}
