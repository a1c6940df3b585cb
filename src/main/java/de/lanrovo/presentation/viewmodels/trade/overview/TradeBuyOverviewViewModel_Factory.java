/*
 * Builds TradeBuyOverviewViewModel for Dagger. The factory keeps one Provider per constructor
 * dependency, and each get() asks every provider for a value and passes the five results to the
 * view model constructor. create wraps supplied providers into a factory. newInstance takes
 * dependencies that are already built and skips the providers. Nothing is cached, so every get()
 * returns a separate view model.
 */
package de.lanrovo.presentation.viewmodels.trade.overview;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase;
import de.lanrovo.presentation.utils.PriceFormatter;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;
import de.lanrovo.presentation.viewmodels.trade.overview.warnings.TradeBuyOverviewWarningsUseCase;

import javax.inject.Provider;

public final class TradeBuyOverviewViewModel_Factory implements Factory<TradeBuyOverviewViewModel> {
  /**
   * Providers are stored unresolved, so building the factory builds no dependency; values are
   * requested only when get() runs.
   */
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<TradeBuyOverviewWarningsUseCase> buyOverviewWarningsUseCaseProvider;

  public TradeBuyOverviewViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TradeBuyOverviewWarningsUseCase> buyOverviewWarningsUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.getTotalCashUseCaseProvider = getTotalCashUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.buyOverviewWarningsUseCaseProvider = buyOverviewWarningsUseCaseProvider;
  }

  @Override
  public TradeBuyOverviewViewModel get() {
    // Arguments follow the constructor's order: trade manager, total cash, click tracking, price
    // formatter, warnings. All five types differ, so a mismatch after a constructor change fails
    // to compile instead of silently swapping values. Each call asks all five providers again.
    return newInstance(tradeManagerProvider.get(), getTotalCashUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), priceFormatterProvider.get(), buyOverviewWarningsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order, giving callers a factory
   * without using new.
   */
  public static TradeBuyOverviewViewModel_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TradeBuyOverviewWarningsUseCase> buyOverviewWarningsUseCaseProvider) {
    return new TradeBuyOverviewViewModel_Factory(tradeManagerProvider, getTotalCashUseCaseProvider, trackClickEventUseCaseProvider, priceFormatterProvider, buyOverviewWarningsUseCaseProvider);
  }

  /**
   * The caller supplies finished dependencies, which are handed straight to the constructor with
   * no provider lookups.
   */
  public static TradeBuyOverviewViewModel newInstance(TradeManager tradeManager,
      GetTotalCashUseCase getTotalCashUseCase, TrackClickEventUseCase trackClickEventUseCase,
      PriceFormatter priceFormatter, TradeBuyOverviewWarningsUseCase buyOverviewWarningsUseCase) {
    return new TradeBuyOverviewViewModel(tradeManager, getTotalCashUseCase, trackClickEventUseCase, priceFormatter, buyOverviewWarningsUseCase);
  }
}
