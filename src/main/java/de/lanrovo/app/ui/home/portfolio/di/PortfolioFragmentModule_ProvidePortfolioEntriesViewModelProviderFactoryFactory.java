/*
 * Assembles a PortfolioEntriesViewModelProviderFactory out of fourteen collaborators: repositories
 * for quotes, the portfolio and savings plans, several instrument and portfolio use cases, a
 * performance tag calculator, a price formatter and two mappers. The constructor only stores one
 * provider per collaborator, and nothing is resolved until get(). get() pulls a value from every
 * provider and passes them, together with the module, to the static method. That method forwards
 * the fourteen values in the same order to the module's
 * providePortfolioEntriesViewModelProviderFactory and refuses a null result. Callers can use
 * create for a reusable factory or the static method for a single direct call with values already
 * in hand.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase;
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;
import de.lanrovo.presentation.utils.PerformanceTagCalculator;
import de.lanrovo.presentation.utils.PriceFormatter;
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentEntryViewModelMapper;
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderMapper;
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioNetValueUseCase;
import de.lanrovo.presentation.viewmodels.portfolio.entry.PortfolioEntriesViewModelProviderFactory;
import de.lanrovo.presentation.viewmodels.portfolio.entry.PositionNetValueUseCase;

import javax.inject.Provider;

public final class PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactoryFactory implements Factory<PortfolioEntriesViewModelProviderFactory> {
  /**
   * The module instance performs the real construction, and this class only gathers its inputs.
   */
  private final PortfolioFragmentModule module;

  /**
   * Every dependency is kept as a provider rather than a value, so each get() asks again. Whether
   * the same repository or use case object is reused depends on how that provider is bound.
   */
  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider;

  private final Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider;

  /**
   * This provider is passed through like the others, and this class neither calls the use case nor
   * inspects its result.
   */
  private final Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider;

  private final Provider<PerformanceTagCalculator> performanceTagCalculatorProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  private final Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider;

  /**
   * Holds the same type that PortfolioFragmentModule_ProvideViewModelMapperFactory produces from a
   * currency text formatter.
   */
  private final Provider<InstrumentEntryViewModelMapper> viewModelMapperProvider;

  /**
   * The position and portfolio net value use cases are separate providers and reach the module as
   * separate arguments, position first.
   */
  private final Provider<PositionNetValueUseCase> positionNetValueUseCaseProvider;

  private final Provider<PortfolioNetValueUseCase> portfolioNetValueUseCaseProvider;

  private final Provider<PortfolioHeaderMapper> portfolioHeaderMapperProvider;

  /**
   * Stores the fifteen arguments without calling any provider, so building this factory triggers
   * no lookups. A null provider would only surface as a NullPointerException once get() calls it.
   */
  public PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactoryFactory(
      PortfolioFragmentModule module, Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentEntryViewModelMapper> viewModelMapperProvider,
      Provider<PositionNetValueUseCase> positionNetValueUseCaseProvider,
      Provider<PortfolioNetValueUseCase> portfolioNetValueUseCaseProvider,
      Provider<PortfolioHeaderMapper> portfolioHeaderMapperProvider) {
    this.module = module;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.getTotalCashUseCaseProvider = getTotalCashUseCaseProvider;
    this.getInstrumentExchangeIdUseCaseProvider = getInstrumentExchangeIdUseCaseProvider;
    this.isMarketOpenWorkaroundUseCaseProvider = isMarketOpenWorkaroundUseCaseProvider;
    this.performanceTagCalculatorProvider = performanceTagCalculatorProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
    this.combinedAggregateHistoryUseCaseProvider = combinedAggregateHistoryUseCaseProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.positionNetValueUseCaseProvider = positionNetValueUseCaseProvider;
    this.portfolioNetValueUseCaseProvider = portfolioNetValueUseCaseProvider;
    this.portfolioHeaderMapperProvider = portfolioHeaderMapperProvider;
  }

  @Override
  public PortfolioEntriesViewModelProviderFactory get() {
    // The fourteen providers are resolved left to right, in the order the fields are declared,
    // because Java evaluates call arguments in that order. If one lookup throws, the providers
    // after it are not asked and no factory is built. The values go out by position, and since
    // every parameter has a different type, swapping two by mistake would not compile.
    return providePortfolioEntriesViewModelProviderFactory(module, quotesRepositoryProvider.get(), portfolioRepositoryProvider.get(), getTotalCashUseCaseProvider.get(), getInstrumentExchangeIdUseCaseProvider.get(), isMarketOpenWorkaroundUseCaseProvider.get(), performanceTagCalculatorProvider.get(), priceFormatterProvider.get(), getInstrumentUseCaseProvider.get(), savingsPlanRepositoryProvider.get(), combinedAggregateHistoryUseCaseProvider.get(), viewModelMapperProvider.get(), positionNetValueUseCaseProvider.get(), portfolioNetValueUseCaseProvider.get(), portfolioHeaderMapperProvider.get());
  }

  public static PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactoryFactory create(
      PortfolioFragmentModule module, Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentEntryViewModelMapper> viewModelMapperProvider,
      Provider<PositionNetValueUseCase> positionNetValueUseCaseProvider,
      Provider<PortfolioNetValueUseCase> portfolioNetValueUseCaseProvider,
      Provider<PortfolioHeaderMapper> portfolioHeaderMapperProvider) {
    // Only wraps the constructor, so it does no resolution either, and it takes the providers in
    // the same order the constructor declares them.
    return new PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactoryFactory(module, quotesRepositoryProvider, portfolioRepositoryProvider, getTotalCashUseCaseProvider, getInstrumentExchangeIdUseCaseProvider, isMarketOpenWorkaroundUseCaseProvider, performanceTagCalculatorProvider, priceFormatterProvider, getInstrumentUseCaseProvider, savingsPlanRepositoryProvider, combinedAggregateHistoryUseCaseProvider, viewModelMapperProvider, positionNetValueUseCaseProvider, portfolioNetValueUseCaseProvider, portfolioHeaderMapperProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds the fourteen values can build the
   * result directly without creating providers.
   */
  public static PortfolioEntriesViewModelProviderFactory providePortfolioEntriesViewModelProviderFactory(
      PortfolioFragmentModule instance, QuotesRepository quotesRepository,
      PortfolioRepository portfolioRepository, GetTotalCashUseCase getTotalCashUseCase,
      GetInstrumentExchangeIdUseCase getInstrumentExchangeIdUseCase,
      IsMarketOpenWorkaroundUseCase isMarketOpenWorkaroundUseCase,
      PerformanceTagCalculator performanceTagCalculator, PriceFormatter priceFormatter,
      GetInstrumentUseCase getInstrumentUseCase, SavingsPlanRepository savingsPlanRepository,
      CombinedAggregateHistoryUseCase combinedAggregateHistoryUseCase,
      InstrumentEntryViewModelMapper viewModelMapper,
      PositionNetValueUseCase positionNetValueUseCase,
      PortfolioNetValueUseCase portfolioNetValueUseCase,
      PortfolioHeaderMapper portfolioHeaderMapper) {
    // Passes the values on in the order received. Preconditions.checkNotNullFromProvides throws
    // NullPointerException if the module returns null, so callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioEntriesViewModelProviderFactory(quotesRepository, portfolioRepository, getTotalCashUseCase, getInstrumentExchangeIdUseCase, isMarketOpenWorkaroundUseCase, performanceTagCalculator, priceFormatter, getInstrumentUseCase, savingsPlanRepository, combinedAggregateHistoryUseCase, viewModelMapper, positionNetValueUseCase, portfolioNetValueUseCase, portfolioHeaderMapper));
  }
}
