/*
 * Creates SessionTokenRemoteDataSourceImpl objects for Dagger, resolving the session API provider
 * on each get() call and passing the result through newInstance to the constructor.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.SessionApi;

import javax.inject.Provider;

public final class SessionTokenRemoteDataSourceImpl_Factory implements Factory<SessionTokenRemoteDataSourceImpl> {
  private final Provider<SessionApi> sessionApiProvider;

  public SessionTokenRemoteDataSourceImpl_Factory(Provider<SessionApi> sessionApiProvider) {
    this.sessionApiProvider = sessionApiProvider;
  }

  @Override
  public SessionTokenRemoteDataSourceImpl get() {
    return newInstance(sessionApiProvider.get());
  }

  public static SessionTokenRemoteDataSourceImpl_Factory create(
      Provider<SessionApi> sessionApiProvider) {
    return new SessionTokenRemoteDataSourceImpl_Factory(sessionApiProvider);
  }

  /**
   * Usable without a provider when the caller already holds a SessionApi; it only calls the
   * constructor.
   */
  public static SessionTokenRemoteDataSourceImpl newInstance(SessionApi sessionApi) {
    return new SessionTokenRemoteDataSourceImpl(sessionApi);
  }
}
