/*
 * Builds StopBuyPriceViewModel for Dagger from a TradeManager and a TrackClickEventUseCase. get()
 * resolves both through their providers and forwards them to newInstance, which runs the
 * constructor.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class StopBuyPriceViewModel_Factory implements Factory<StopBuyPriceViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  /**
   * Holds the providers unresolved until get() is called.
   */
  public StopBuyPriceViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
  }

  @Override
  public StopBuyPriceViewModel get() {
    // A new view model comes from each call; whether the TradeManager inside it is shared is up to
    // the provider's binding.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get());
  }

  public static StopBuyPriceViewModel_Factory create(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    return new StopBuyPriceViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider);
  }

  /**
   * Used by get() and by any code that already has both dependencies and wants to skip the
   * providers.
   */
  public static StopBuyPriceViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase) {
    return new StopBuyPriceViewModel(tradeManager, trackClickEventUseCase);
  }
}
