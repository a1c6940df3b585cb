/*
 * Assembles InstrumentHeaderViewModel instances for Dagger from fourteen dependencies. These are
 * the instrument id string, eight use cases (instrument, name, exchange, derivative-tag,
 * ticker-indicator, market-open, performance-tag-type and aggregate-history), a quotes repository,
 * event and click tracking use cases, a header mapper and a scheduler provider. The constructor
 * and create store the providers untouched. get resolves each provider in constructor order and
 * forwards the values to newInstance, the single call site of the view model constructor in this
 * class. Because each get call reads the id again, every view model receives whichever id the
 * binding supplies at that moment.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase;
import de.lanrovo.domain.interactor.instrument.GetDerivativeTagsUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentReadableNameUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase;
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase;
import de.lanrovo.domain.repository.QuotesRepository;

import javax.inject.Provider;

public final class InstrumentHeaderViewModel_Factory implements Factory<InstrumentHeaderViewModel> {
  /**
   * Yields the instrument id as a plain String. The id is read on each get call and handed to the
   * view model as its first argument, so each header model built here holds one id.
   */
  private final Provider<String> instrumentIdProvider;

  /**
   * Supplies a GetInstrumentReadableNameUseCase, which newInstance passes as its
   * getInstrumentNameUseCase argument.
   */
  private final Provider<GetInstrumentReadableNameUseCase> getInstrumentNameUseCaseProvider;

  /**
   * Supplies GetInstrumentUseCase, resolved separately from the readable-name and exchange use
   * cases.
   */
  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider;

  /**
   * Supplies the use case whose nested InstrumentTradingState type is what the header contract's
   * marketOpenState stream emits.
   */
  private final Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider;

  private final Provider<GetDerivativeTagsUseCase> getDerivativeTagsUseCaseProvider;

  private final Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider;

  /**
   * Supplies the general event tracking use case. Click tracking comes from the separate
   * trackClickEventUseCaseProvider, and both are passed to the view model.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider;

  private final Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider;

  /**
   * Supplies the header mapper, whose own factory needs a DateFormatter, so resolving this
   * provider can pull that formatter in as well.
   */
  private final Provider<InstrumentHeaderViewModelMapper> mapperProvider;

  /**
   * A Provider of SchedulerProvider; get passes the SchedulerProvider itself to the view model,
   * not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the fourteen providers without calling any of them; their order here mirrors create and
   * newInstance.
   */
  public InstrumentHeaderViewModel_Factory(Provider<String> instrumentIdProvider,
      Provider<GetInstrumentReadableNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider,
      Provider<GetDerivativeTagsUseCase> getDerivativeTagsUseCaseProvider,
      Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentHeaderViewModelMapper> mapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.instrumentIdProvider = instrumentIdProvider;
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.getInstrumentTickerIndicatorUpdateProvider = getInstrumentTickerIndicatorUpdateProvider;
    this.isMarketOpenUseCaseProvider = isMarketOpenUseCaseProvider;
    this.getDerivativeTagsUseCaseProvider = getDerivativeTagsUseCaseProvider;
    this.getInstrumentExchangeUseCaseProvider = getInstrumentExchangeUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.performanceTagTypeUseCaseProvider = performanceTagTypeUseCaseProvider;
    this.combinedAggregateHistoryUseCaseProvider = combinedAggregateHistoryUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InstrumentHeaderViewModel get() {
    // Java evaluates the arguments left to right, so the id is resolved first and the scheduler
    // provider last. If any provider throws, the view model is not constructed and the later
    // providers are not queried.
    return newInstance(instrumentIdProvider.get(), getInstrumentNameUseCaseProvider.get(), getInstrumentUseCaseProvider.get(), quotesRepositoryProvider.get(), getInstrumentTickerIndicatorUpdateProvider.get(), isMarketOpenUseCaseProvider.get(), getDerivativeTagsUseCaseProvider.get(), getInstrumentExchangeUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), performanceTagTypeUseCaseProvider.get(), combinedAggregateHistoryUseCaseProvider.get(), mapperProvider.get(), schedulerProvider.get());
  }

  /**
   * Returns a new factory holding the given providers; two calls give two independent factories
   * over the same providers.
   */
  public static InstrumentHeaderViewModel_Factory create(Provider<String> instrumentIdProvider,
      Provider<GetInstrumentReadableNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider,
      Provider<GetDerivativeTagsUseCase> getDerivativeTagsUseCaseProvider,
      Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentHeaderViewModelMapper> mapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InstrumentHeaderViewModel_Factory(instrumentIdProvider, getInstrumentNameUseCaseProvider, getInstrumentUseCaseProvider, quotesRepositoryProvider, getInstrumentTickerIndicatorUpdateProvider, isMarketOpenUseCaseProvider, getDerivativeTagsUseCaseProvider, getInstrumentExchangeUseCaseProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, performanceTagTypeUseCaseProvider, combinedAggregateHistoryUseCaseProvider, mapperProvider, schedulerProvider);
  }

  /**
   * Constructs the view model directly from resolved values, skipping the providers. The mapper
   * and scheduler provider come last, matching the constructor's parameter order.
   */
  public static InstrumentHeaderViewModel newInstance(String instrumentId,
      GetInstrumentReadableNameUseCase getInstrumentNameUseCase,
      GetInstrumentUseCase getInstrumentUseCase, QuotesRepository quotesRepository,
      GetInstrumentTickerIndicatorUpdate getInstrumentTickerIndicatorUpdate,
      IsMarketOpenUseCase isMarketOpenUseCase, GetDerivativeTagsUseCase getDerivativeTagsUseCase,
      GetInstrumentExchangeUseCase getInstrumentExchangeUseCase,
      TrackEventUseCase trackEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      PerformanceTagTypeUseCase performanceTagTypeUseCase,
      CombinedAggregateHistoryUseCase combinedAggregateHistoryUseCase,
      InstrumentHeaderViewModelMapper mapper, SchedulerProvider schedulerProvider) {
    return new InstrumentHeaderViewModel(instrumentId, getInstrumentNameUseCase, getInstrumentUseCase, quotesRepository, getInstrumentTickerIndicatorUpdate, isMarketOpenUseCase, getDerivativeTagsUseCase, getInstrumentExchangeUseCase, trackEventUseCase, trackClickEventUseCase, performanceTagTypeUseCase, combinedAggregateHistoryUseCase, mapper, schedulerProvider);
  }
}
