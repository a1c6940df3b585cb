/*
 * Creates PriceAlarmViewModel instances from five providers: instrument-name lookup, the
 * price-alarm repository, the quotes repository, ticker-indicator updates and a price formatter.
 * get() resolves all five on every call and passes them in that order to newInstance, which calls
 * the PriceAlarmViewModel constructor. create() only wraps providers, while newInstance() builds
 * from instances that are already resolved.
 */
package de.lanrovo.presentation.viewmodels.pricealarm;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository;
import de.lanrovo.presentation.utils.PriceFormatter;

import javax.inject.Provider;

public final class PriceAlarmViewModel_Factory implements Factory<PriceAlarmViewModel> {
  /**
   * Only Provider references are kept, so none of the five dependencies is created until get()
   * runs.
   */
  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  private final Provider<PriceAlarmRepository> priceAlarmRepositoryProvider;

  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * There are no null checks, so a null provider fails with a NullPointerException only on the
   * first get().
   */
  public PriceAlarmViewModel_Factory(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<PriceAlarmRepository> priceAlarmRepositoryProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.priceAlarmRepositoryProvider = priceAlarmRepositoryProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.getInstrumentTickerIndicatorUpdateProvider = getInstrumentTickerIndicatorUpdateProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public PriceAlarmViewModel get() {
    // Every call queries all five providers and builds a new PriceAlarmViewModel, so repeated
    // calls never return the same view model. Whether the dependencies are shared depends on their
    // own bindings.
    return newInstance(getInstrumentNameUseCaseProvider.get(), priceAlarmRepositoryProvider.get(), quotesRepositoryProvider.get(), getInstrumentTickerIndicatorUpdateProvider.get(), priceFormatterProvider.get());
  }

  public static PriceAlarmViewModel_Factory create(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<PriceAlarmRepository> priceAlarmRepositoryProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    // Static entry point that wraps the providers without resolving any of them.
    return new PriceAlarmViewModel_Factory(getInstrumentNameUseCaseProvider, priceAlarmRepositoryProvider, quotesRepositoryProvider, getInstrumentTickerIndicatorUpdateProvider, priceFormatterProvider);
  }

  public static PriceAlarmViewModel newInstance(GetInstrumentNameUseCase getInstrumentNameUseCase,
      PriceAlarmRepository priceAlarmRepository, QuotesRepository quotesRepository,
      GetInstrumentTickerIndicatorUpdate getInstrumentTickerIndicatorUpdate,
      PriceFormatter priceFormatter) {
    // Argument order must match the PriceAlarmViewModel constructor; each dependency is passed on
    // exactly as received.
    return new PriceAlarmViewModel(getInstrumentNameUseCase, priceAlarmRepository, quotesRepository, getInstrumentTickerIndicatorUpdate, priceFormatter);
  }
}
