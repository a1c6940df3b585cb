/*
 * Builds LimitBuyPriceViewModel for Dagger from a TradeManager and a TrackClickEventUseCase. get()
 * resolves both from their providers and passes them to newInstance, which calls the constructor.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class LimitBuyPriceViewModel_Factory implements Factory<LimitBuyPriceViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  /**
   * Stores the providers only; neither dependency is created until get() runs.
   */
  public LimitBuyPriceViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
  }

  @Override
  public LimitBuyPriceViewModel get() {
    // Each call yields a new view model, but whether it shares its TradeManager with other screens
    // is decided by the provider's binding, not here.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get());
  }

  public static LimitBuyPriceViewModel_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    return new LimitBuyPriceViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the view model directly.
   */
  public static LimitBuyPriceViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase) {
    return new LimitBuyPriceViewModel(tradeManager, trackClickEventUseCase);
  }
}
