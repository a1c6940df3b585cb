/*
 * Builds LimitSellPriceViewModel for Dagger. get() resolves a TradeManager and a
 * TrackClickEventUseCase from their providers and hands them, in that order, to newInstance, which
 * calls the constructor.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class LimitSellPriceViewModel_Factory implements Factory<LimitSellPriceViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  /**
   * Only keeps the providers; no TradeManager or use case is obtained while the factory is being
   * built.
   */
  public LimitSellPriceViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
  }

  @Override
  public LimitSellPriceViewModel get() {
    // Every call creates a fresh view model, while sharing of the TradeManager across view models
    // depends on how its provider is bound.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get());
  }

  public static LimitSellPriceViewModel_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    return new LimitSellPriceViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider);
  }

  /**
   * Direct construction for callers holding both dependencies already.
   */
  public static LimitSellPriceViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase) {
    return new LimitSellPriceViewModel(tradeManager, trackClickEventUseCase);
  }
}
