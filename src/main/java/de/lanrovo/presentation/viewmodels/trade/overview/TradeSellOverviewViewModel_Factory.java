/*
 * Builds TradeSellOverviewViewModel for Dagger from five providers: trade manager, click tracking,
 * price formatter, slippage warning use case and position size use case. Each get() resolves every
 * provider once and passes the results to the constructor. create produces the factory from
 * providers. newInstance works from ready values. No instance is kept between calls, so each get()
 * yields a new view model.
 */
package de.lanrovo.presentation.viewmodels.trade.overview;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.domain.interactor.order.GetPositionSizeUseCase;
import de.lanrovo.presentation.utils.PriceFormatter;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;
import de.lanrovo.presentation.viewmodels.trade.overview.warnings.SlippageWarningUseCase;

import javax.inject.Provider;

public final class TradeSellOverviewViewModel_Factory implements Factory<TradeSellOverviewViewModel> {
  /**
   * Held as providers rather than values, so nothing is built until get() is called, and each call
   * may receive whatever the provider returns at that time.
   */
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider;

  private final Provider<GetPositionSizeUseCase> getPositionSizeUseCaseProvider;

  public TradeSellOverviewViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider,
      Provider<GetPositionSizeUseCase> getPositionSizeUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.slippageWarningUseCaseProvider = slippageWarningUseCaseProvider;
    this.getPositionSizeUseCaseProvider = getPositionSizeUseCaseProvider;
  }

  @Override
  public TradeSellOverviewViewModel get() {
    // The order trade manager, click tracking, price formatter, slippage warning, position size
    // must match the view model constructor. Because every type differs, reordering the
    // constructor without updating this call fails to compile.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get(), priceFormatterProvider.get(), slippageWarningUseCaseProvider.get(), getPositionSizeUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order.
   */
  public static TradeSellOverviewViewModel_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider,
      Provider<GetPositionSizeUseCase> getPositionSizeUseCaseProvider) {
    return new TradeSellOverviewViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider, priceFormatterProvider, slippageWarningUseCaseProvider, getPositionSizeUseCaseProvider);
  }

  /**
   * Skips the providers entirely: the caller passes built dependencies, which go straight to the
   * constructor.
   */
  public static TradeSellOverviewViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase, PriceFormatter priceFormatter,
      SlippageWarningUseCase slippageWarningUseCase,
      GetPositionSizeUseCase getPositionSizeUseCase) {
    return new TradeSellOverviewViewModel(tradeManager, trackClickEventUseCase, priceFormatter, slippageWarningUseCase, getPositionSizeUseCase);
  }
}
