/*
 * Builds an AmountInputViewModel. get() takes a SavingsPlanManager from the stored provider and
 * hands it to newInstance, which calls the constructor; create wraps a provider in a new factory.
 */
package de.lanrovo.savingsplans.presentation.amount;

import dagger.internal.Factory;

import de.lanrovo.savingsplans.presentation.SavingsPlanManager;

import javax.inject.Provider;

public final class AmountInputViewModel_Factory implements Factory<AmountInputViewModel> {
  private final Provider<SavingsPlanManager> savingsPlanManagerProvider;

  public AmountInputViewModel_Factory(Provider<SavingsPlanManager> savingsPlanManagerProvider) {
    this.savingsPlanManagerProvider = savingsPlanManagerProvider;
  }

  @Override
  public AmountInputViewModel get() {
    // The provider is asked again on every call, so this factory caches nothing and returns a new
    // view model each time.
    return newInstance(savingsPlanManagerProvider.get());
  }

  public static AmountInputViewModel_Factory create(
      Provider<SavingsPlanManager> savingsPlanManagerProvider) {
    return new AmountInputViewModel_Factory(savingsPlanManagerProvider);
  }

  public static AmountInputViewModel newInstance(SavingsPlanManager savingsPlanManager) {
    return new AmountInputViewModel(savingsPlanManager);
  }
}
