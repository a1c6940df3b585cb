/*
 * Supplies InstrumentEntryViewModelFactory objects to Dagger by gathering ten dependencies. These
 * are the name, ticker-indicator, exchange-id, aggregate-history and subscribe-ticker use cases,
 * the quote and portfolio repositories, a performance tag calculator and a feature flag provider.
 * The constructor and create only keep the providers. get resolves all ten in a fixed order and
 * forwards them to newInstance, which calls the constructor in the same order. Two of the
 * providers supply the same GetInstrumentExchangeIdUseCase type, so at the type level only their
 * positions, fifth and tenth, tell them apart.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate;
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;
import de.lanrovo.presentation.utils.PerformanceTagCalculator;

import javax.inject.Provider;

public final class InstrumentEntryViewModelFactory_Factory implements Factory<InstrumentEntryViewModelFactory> {
  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider;

  /**
   * Supplies the exchange-id use case passed in the fifth constructor position. It shares its type
   * with exchangeIdUseCaseProvider but is resolved by its own get call.
   */
  private final Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider;

  private final Provider<PerformanceTagCalculator> performanceTagCalculatorProvider;

  private final Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider;

  /**
   * Provider wrapping the FeatureFlagProvider; its get yields the flag provider object itself, not
   * a flag value.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider;

  /**
   * Second provider of GetInstrumentExchangeIdUseCase, passed last. A separate get call is made on
   * it, so it need not return the object the fifth-position provider returns.
   */
  private final Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get is called.
   */
  public InstrumentEntryViewModelFactory_Factory(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider) {
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.getInstrumentTickerIndicatorUpdateProvider = getInstrumentTickerIndicatorUpdateProvider;
    this.getInstrumentExchangeIdUseCaseProvider = getInstrumentExchangeIdUseCaseProvider;
    this.performanceTagCalculatorProvider = performanceTagCalculatorProvider;
    this.combinedAggregateHistoryUseCaseProvider = combinedAggregateHistoryUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.subscribeTickerUseCaseProvider = subscribeTickerUseCaseProvider;
    this.exchangeIdUseCaseProvider = exchangeIdUseCaseProvider;
  }

  @Override
  public InstrumentEntryViewModelFactory get() {
    // Java evaluates these arguments left to right, from the name use case to the second
    // exchange-id use case, and a new InstrumentEntryViewModelFactory is built per call. A
    // provider that throws aborts the call before construction.
    return newInstance(getInstrumentNameUseCaseProvider.get(), quotesRepositoryProvider.get(), portfolioRepositoryProvider.get(), getInstrumentTickerIndicatorUpdateProvider.get(), getInstrumentExchangeIdUseCaseProvider.get(), performanceTagCalculatorProvider.get(), combinedAggregateHistoryUseCaseProvider.get(), featureFlagProvider.get(), subscribeTickerUseCaseProvider.get(), exchangeIdUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call,
   * unlike InstrumentCompositionItemMapper_Factory, whose create hands back one shared instance.
   */
  public static InstrumentEntryViewModelFactory_Factory create(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider) {
    return new InstrumentEntryViewModelFactory_Factory(getInstrumentNameUseCaseProvider, quotesRepositoryProvider, portfolioRepositoryProvider, getInstrumentTickerIndicatorUpdateProvider, getInstrumentExchangeIdUseCaseProvider, performanceTagCalculatorProvider, combinedAggregateHistoryUseCaseProvider, featureFlagProvider, subscribeTickerUseCaseProvider, exchangeIdUseCaseProvider);
  }

  /**
   * Direct construction path for already resolved objects. Because two parameters share the
   * GetInstrumentExchangeIdUseCase type, swapping getInstrumentExchangeIdUseCase and
   * exchangeIdUseCase still compiles, so their order must match the constructor.
   */
  public static InstrumentEntryViewModelFactory newInstance(GetInstrumentNameUseCase getInstrumentNameUseCase,
      QuotesRepository quotesRepository, PortfolioRepository portfolioRepository,
      GetInstrumentTickerIndicatorUpdate getInstrumentTickerIndicatorUpdate,
      GetInstrumentExchangeIdUseCase getInstrumentExchangeIdUseCase,
      PerformanceTagCalculator performanceTagCalculator,
      CombinedAggregateHistoryUseCase combinedAggregateHistoryUseCase,
      FeatureFlagProvider featureFlagProvider, SubscribeTickerUseCase subscribeTickerUseCase,
      GetInstrumentExchangeIdUseCase exchangeIdUseCase) {
    return new InstrumentEntryViewModelFactory(getInstrumentNameUseCase, quotesRepository, portfolioRepository, getInstrumentTickerIndicatorUpdate, getInstrumentExchangeIdUseCase, performanceTagCalculator, combinedAggregateHistoryUseCase, featureFlagProvider, subscribeTickerUseCase, exchangeIdUseCase);
  }
}
