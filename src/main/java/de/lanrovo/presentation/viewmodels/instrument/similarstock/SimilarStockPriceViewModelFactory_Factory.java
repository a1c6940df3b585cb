/*
 * Supplies SimilarStockPriceViewModelFactory objects through Dagger's Factory interface, wiring in
 * a QuotesRepository, a GetInstrumentExchangeIdUseCase and a PerformanceTagCalculator. The factory
 * holds providers rather than values, so each get() resolves the dependencies again and builds a
 * new object. create and newInstance are static shortcuts: one builds the provider wrapper, the
 * other builds the object itself.
 */
package de.lanrovo.presentation.viewmodels.instrument.similarstock;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.presentation.utils.PerformanceTagCalculator;

import javax.inject.Provider;

public final class SimilarStockPriceViewModelFactory_Factory implements Factory<SimilarStockPriceViewModelFactory> {
  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider;

  private final Provider<PerformanceTagCalculator> performanceTagCalculatorProvider;

  public SimilarStockPriceViewModelFactory_Factory(Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider) {
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.getInstrumentExchangeIdUseCaseProvider = getInstrumentExchangeIdUseCaseProvider;
    this.performanceTagCalculatorProvider = performanceTagCalculatorProvider;
  }

  /**
   * Dependencies are requested in the order quotes repository, exchange id use case, tag
   * calculator, which matches the SimilarStockPriceViewModelFactory constructor; a change to that
   * constructor must be mirrored here.
   */
  @Override
  public SimilarStockPriceViewModelFactory get() {
    return newInstance(quotesRepositoryProvider.get(), getInstrumentExchangeIdUseCaseProvider.get(), performanceTagCalculatorProvider.get());
  }

  /**
   * Only wraps the three providers, so no dependency is resolved until get() runs.
   */
  public static SimilarStockPriceViewModelFactory_Factory create(
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<PerformanceTagCalculator> performanceTagCalculatorProvider) {
    return new SimilarStockPriceViewModelFactory_Factory(quotesRepositoryProvider, getInstrumentExchangeIdUseCaseProvider, performanceTagCalculatorProvider);
  }

  /**
   * Builds the factory object from dependencies that are already resolved, without touching any
   * provider.
   */
  public static SimilarStockPriceViewModelFactory newInstance(QuotesRepository quotesRepository,
      GetInstrumentExchangeIdUseCase getInstrumentExchangeIdUseCase,
      PerformanceTagCalculator performanceTagCalculator) {
    return new SimilarStockPriceViewModelFactory(quotesRepository, getInstrumentExchangeIdUseCase, performanceTagCalculator);
  }
}
