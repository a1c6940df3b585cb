/*
 * Builds CashAccountViewModel for Dagger by fetching a JurisdictionGetterUseCase from its provider
 * and handing it to newInstance. create wraps a provider, while newInstance allows construction
 * from an already resolved use case.
 */
package de.lanrovo.presentation.viewmodels.settings.cashaccount;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;

import javax.inject.Provider;

public final class CashAccountViewModel_Factory implements Factory<CashAccountViewModel> {
  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public CashAccountViewModel_Factory(
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public CashAccountViewModel get() {
    // Each call fetches from the provider and constructs a new view model, since nothing is cached
    // in this factory.
    return newInstance(jurisdictionGetterUseCaseProvider.get());
  }

  public static CashAccountViewModel_Factory create(
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new CashAccountViewModel_Factory(jurisdictionGetterUseCaseProvider);
  }

  public static CashAccountViewModel newInstance(
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new CashAccountViewModel(jurisdictionGetterUseCase);
  }
}
