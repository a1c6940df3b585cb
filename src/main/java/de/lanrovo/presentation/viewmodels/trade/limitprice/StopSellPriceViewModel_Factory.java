/*
 * Builds StopSellPriceViewModel for Dagger. get() pulls a TradeManager and a
 * TrackClickEventUseCase from their providers and passes them to newInstance, which calls the
 * constructor.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class StopSellPriceViewModel_Factory implements Factory<StopSellPriceViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  /**
   * Assigns the providers only; neither dependency is produced until get() runs.
   */
  public StopSellPriceViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
  }

  @Override
  public StopSellPriceViewModel get() {
    // Each call returns a fresh view model; whether its TradeManager is shared with other screens
    // depends on the provider's binding.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get());
  }

  public static StopSellPriceViewModel_Factory create(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    return new StopSellPriceViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider);
  }

  /**
   * Constructs the view model directly for callers that hold both dependencies without providers.
   */
  public static StopSellPriceViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase) {
    return new StopSellPriceViewModel(tradeManager, trackClickEventUseCase);
  }
}
