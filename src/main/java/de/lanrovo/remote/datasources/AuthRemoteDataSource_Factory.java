/*
 * Creates AuthRemoteDataSource objects from four API providers covering login, logout, general
 * auth and account deletion. None of the providers is read until get runs. get then resolves all
 * four and passes them to newInstance, so every call builds a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.AuthApi;
import de.lanrovo.remote.apis.DeleteAccountApi;
import de.lanrovo.remote.apis.LoginApi;
import de.lanrovo.remote.apis.LogoutApi;

import javax.inject.Provider;

public final class AuthRemoteDataSource_Factory implements Factory<AuthRemoteDataSource> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<LogoutApi> logoutApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DeleteAccountApi> deleteAccountApiProvider;

  /**
   * Argument order here, in create and in newInstance must line up with the data source
   * constructor: login, logout, auth, then delete account.
   */
  public AuthRemoteDataSource_Factory(Provider<LoginApi> loginApiProvider,
      Provider<LogoutApi> logoutApiProvider, Provider<AuthApi> authApiProvider,
      Provider<DeleteAccountApi> deleteAccountApiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.logoutApiProvider = logoutApiProvider;
    this.authApiProvider = authApiProvider;
    this.deleteAccountApiProvider = deleteAccountApiProvider;
  }

  @Override
  public AuthRemoteDataSource get() {
    // Each provider is read once per call, in the same order as the constructor parameters.
    return newInstance(loginApiProvider.get(), logoutApiProvider.get(), authApiProvider.get(), deleteAccountApiProvider.get());
  }

  public static AuthRemoteDataSource_Factory create(Provider<LoginApi> loginApiProvider,
      Provider<LogoutApi> logoutApiProvider, Provider<AuthApi> authApiProvider,
      Provider<DeleteAccountApi> deleteAccountApiProvider) {
    return new AuthRemoteDataSource_Factory(loginApiProvider, logoutApiProvider, authApiProvider, deleteAccountApiProvider);
  }

  public static AuthRemoteDataSource newInstance(LoginApi loginApi, LogoutApi logoutApi,
      AuthApi authApi, DeleteAccountApi deleteAccountApi) {
    return new AuthRemoteDataSource(loginApi, logoutApi, authApi, deleteAccountApi);
  }
}
