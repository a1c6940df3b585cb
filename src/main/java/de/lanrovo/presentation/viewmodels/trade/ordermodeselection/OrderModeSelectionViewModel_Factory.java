/*
 * Supplies OrderModeSelectionViewModel instances. On each get it resolves a TradeManager provider
 * and a SavingsPlanAvailableUseCase provider and passes both to newInstance, which calls the
 * constructor directly; create only wraps the two providers.
 */
package de.lanrovo.presentation.viewmodels.trade.ordermodeselection;

import dagger.internal.Factory;

import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class OrderModeSelectionViewModel_Factory implements Factory<OrderModeSelectionViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<SavingsPlanAvailableUseCase> savingsPlanAvailableUseCaseProvider;

  public OrderModeSelectionViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<SavingsPlanAvailableUseCase> savingsPlanAvailableUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.savingsPlanAvailableUseCaseProvider = savingsPlanAvailableUseCaseProvider;
  }

  /**
   * A new view model is built on every call. It shares a TradeManager with other consumers, such
   * as the injected SavingsPlanAvailableUseCase, only if the TradeManager binding returns the same
   * instance each time.
   */
  @Override
  public OrderModeSelectionViewModel get() {
    return newInstance(tradeManagerProvider.get(), savingsPlanAvailableUseCaseProvider.get());
  }

  public static OrderModeSelectionViewModel_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<SavingsPlanAvailableUseCase> savingsPlanAvailableUseCaseProvider) {
    return new OrderModeSelectionViewModel_Factory(tradeManagerProvider, savingsPlanAvailableUseCaseProvider);
  }

  public static OrderModeSelectionViewModel newInstance(TradeManager tradeManager,
      SavingsPlanAvailableUseCase savingsPlanAvailableUseCase) {
    return new OrderModeSelectionViewModel(tradeManager, savingsPlanAvailableUseCase);
  }
}
