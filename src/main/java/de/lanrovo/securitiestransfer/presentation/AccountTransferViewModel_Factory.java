/*
 * Builds AccountTransferViewModel instances for Dagger. create() wraps an AccountTransferService
 * provider in a new factory. Each get() then asks that provider for a service and passes it to
 * newInstance, which calls the view model's constructor directly.
 */
package de.lanrovo.securitiestransfer.presentation;

import dagger.internal.Factory;

import de.lanrovo.securitiestransfer.service.AccountTransferService;

import javax.inject.Provider;

public final class AccountTransferViewModel_Factory implements Factory<AccountTransferViewModel> {
  private final Provider<AccountTransferService> accountTransferServiceProvider;

  public AccountTransferViewModel_Factory(
      Provider<AccountTransferService> accountTransferServiceProvider) {
    this.accountTransferServiceProvider = accountTransferServiceProvider;
  }

  @Override
  public AccountTransferViewModel get() {
    // The provider is queried on every call. Whether two view models share one service therefore
    // depends on how the provider is scoped, not on this factory.
    return newInstance(accountTransferServiceProvider.get());
  }

  public static AccountTransferViewModel_Factory create(
      Provider<AccountTransferService> accountTransferServiceProvider) {
    return new AccountTransferViewModel_Factory(accountTransferServiceProvider);
  }

  public static AccountTransferViewModel newInstance(
      AccountTransferService accountTransferService) {
    return new AccountTransferViewModel(accountTransferService);
  }
}
