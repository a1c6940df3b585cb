/*
 * Builds AccountTransferService instances for Dagger. The factory holds a provider of
 * EndpointManager, and each get() passes a freshly provided manager into newInstance, which calls
 * the service constructor. create() is the static entry point that wraps the provider.
 */
package de.lanrovo.securitiestransfer.service;

import dagger.internal.Factory;

import de.lanrovo.data.managers.EndpointManager;

import javax.inject.Provider;

public final class AccountTransferService_Factory implements Factory<AccountTransferService> {
  private final Provider<EndpointManager> httpEndpointManagerProvider;

  public AccountTransferService_Factory(Provider<EndpointManager> httpEndpointManagerProvider) {
    this.httpEndpointManagerProvider = httpEndpointManagerProvider;
  }

  @Override
  public AccountTransferService get() {
    // The manager is fetched per call, so sharing follows the provider's scope.
    return newInstance(httpEndpointManagerProvider.get());
  }

  public static AccountTransferService_Factory create(
      Provider<EndpointManager> httpEndpointManagerProvider) {
    return new AccountTransferService_Factory(httpEndpointManagerProvider);
  }

  public static AccountTransferService newInstance(EndpointManager httpEndpointManager) {
    return new AccountTransferService(httpEndpointManager);
  }
}
