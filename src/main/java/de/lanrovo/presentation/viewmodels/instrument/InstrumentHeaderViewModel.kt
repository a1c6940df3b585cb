/*
 * Drives an instrument detail header by turning view events (chart range changes, chart scrubbing,
 * performance tag taps and market-closed taps) into BehaviorSubject outputs that the view
 * observes. The init block builds shared streams once: the exchange for the instrument, the live
 * ticker for that exchange, and chart data that recombines history with the ticker whenever the
 * range or exchange changes. The selected chart position acts as the main switch: -1 means live
 * mode, showing the ticker price and indicator, while a non-negative index shows that chart
 * entry's value and date. Every subscription goes into one CompositeDisposable that is cleared in
 * onCleared, and errors are only logged, which ends that stream.
 */
package de.lanrovo.presentation.viewmodels.instrument

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.Optional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetDerivativeTagsUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentReadableNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.mapper.mapToPerformanceTagType
import de.lanrovo.presentation.mapper.mapToPerformanceTimeType
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentExchangeId
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DerivativeTag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the contract, its Input and its Output at once, so the view feeds events and reads
 * results through the same object.
 */
class InstrumentHeaderViewModel @Inject constructor(
    @Named("instrumentId") private val instrumentId: String,
    getInstrumentNameUseCase: GetInstrumentReadableNameUseCase,
    getInstrumentUseCase: GetInstrumentUseCase,
    private val quotesRepository: QuotesRepository,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
    private val isMarketOpenUseCase: IsMarketOpenUseCase,
    getDerivativeTagsUseCase: GetDerivativeTagsUseCase,
    getInstrumentExchangeUseCase: GetInstrumentExchangeUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val performanceTagTypeUseCase: PerformanceTagTypeUseCase,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val mapper: InstrumentHeaderViewModelMapper,
    schedulerProvider: SchedulerProvider
) : ViewModel(),
    InstrumentHeaderViewModelContract,
    InstrumentHeaderViewModelContract.Input,
    InstrumentHeaderViewModelContract.Output {
    /**
     * Both accessors return this instance, because the class implements Input and Output itself.
     */
    override fun getInput(): InstrumentHeaderViewModelContract.Input = this
    override fun getOutput(): InstrumentHeaderViewModelContract.Output = this

    /**
     * Collects every subscription made in init so that onCleared can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject, so a tap reaches only current subscribers and is never replayed later.
     */
    private val marketClosedClickedInput = PublishSubject.create<Optional<TradingTime>>()
    private val chartRangeInput = BehaviorSubject.create<ChartRange>()
    /**
     * Carries no data; each emission only advances the scan over performance time types.
     */
    private val performanceTimeTypeInput = BehaviorSubject.create<Unit>()
    private val selectedChartPositionInput = BehaviorSubject.create<Int>()

    private val instrumentNameOutput = BehaviorSubject.create<String>()
    private val priceChangeIndicatorOutput = BehaviorSubject.create<Consumable<PriceChangeIndicator>>()
    private val displayPriceOutput = BehaviorSubject.create<String>()
    private val performanceTagValueOutput = BehaviorSubject.create<PerformanceTagValue>()
    private val performanceTagLabelOutput = BehaviorSubject.create<Text>()
    private val marketOpenStateOutput = BehaviorSubject.create<IsMarketOpenUseCase.InstrumentTradingState>()
    private val marketClosedInfoOutput = BehaviorSubject.create<Consumable<Optional<TradingTime>>>()
    private val derivativeTagsOutput = BehaviorSubject.create<List<DerivativeTag>>()

    init {
        // Seeded before any stream is built so the combineLatest calls can emit without user
        // input; -1 is the live, nothing-selected state tested by every `< 0` branch.
        chartRangeInput.onNext(ChartRange.OneDay)
        selectedChartPositionInput.onNext(-1)
        // replayingShare keeps one upstream subscription and replays the last value, so the
        // exchange lookup runs once even though several streams use it.
        val instrumentExchange = getInstrumentExchangeUseCase(instrumentId)
            .replayingShare()
        val instrumentExchangeId = instrumentExchange.map {
            InstrumentExchangeId(instrumentId, exchangeId = it.exchangeId)
        }.replayingShare()
        val instrument = getInstrumentUseCase(instrumentId).replayingShare()
        // switchMap drops the previous ticker subscription whenever the exchange id changes.
        val tickerObservable = instrumentExchangeId.switchMap {
            quotesRepository.subscribeTicker(it.instrumentId, it.exchangeId)
        }.replayingShare()
        // Each change of range or exchange discards the old history-plus-ticker pairing and starts
        // a new one; every new ticker or history value rebuilds the chart data, and identical
        // results are suppressed.
        val aggregatedHistoryObservable = Observables.combineLatest(chartRangeInput, instrumentExchangeId).switchMap { (chartRange, instrumentExchangeId) ->
            Observable.combineLatest(
                aggregateHistoryObservable(instrumentExchangeId, chartRange),
                tickerObservable,
                BiFunction<AggregateHistory, Ticker, TRChartData> { chartData, tickerData ->
                    mapper.neonChartData(chartRange, tickerData, chartData)
                }
            )
        }.distinctUntilChanged().replayingShare()

        // scan emits the stored header tag type as its seed on subscription, then each tap
        // replaces it with nextDailyType of the previous value; doOnNext persists each value, seed
        // included, and the shared stream persists it only once per emission.
        val performanceTimeTypeObservable = performanceTimeTypeInput
            .scan(
                performanceTagTypeUseCase.getTagType(PerformanceTagTypeUseCase.LocationType.InstrumentHeader).mapToPerformanceTimeType()
            ) { previous, _ ->
                PerformanceTimeType.nextDailyType(previous.value)
            }
            .doOnNext { tagValue ->
                performanceTagTypeUseCase.setTagType(PerformanceTagTypeUseCase.LocationType.InstrumentHeader, tagValue.mapToPerformanceTagType())
            }.replayingShare()

        getInstrumentNameUseCase(instrumentId)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = instrumentNameOutput::onNext
            ).addTo(disposables)

        // The indicator updates only in live mode; while scrubbing, the switch to an empty stream
        // stops updates and the output keeps its last value.
        selectedChartPositionInput.switchMap { selectedPosition ->
            if (selectedPosition < 0) {
                instrumentExchangeId.switchMap { (instrumentId, exchangeId) ->
                    getInstrumentTickerIndicatorUpdate(instrumentId, exchangeId).map { priceChangeIndicator ->
                        Consumable(priceChangeIndicator.mapToPriceChangeIndicator())
                    }
                }
            } else {
                Observable.empty()
            }
        }.subscribeBy(
            onError = { Timber.e(it) },
            onNext = priceChangeIndicatorOutput::onNext
        ).addTo(disposables)

        // The source is chosen per position; startWithItem emits the placeholder dash only once at
        // subscription, not on each later position switch.
        val headerPrice = selectedChartPositionInput.switchMap { selectedPosition ->
            priceForPosition(selectedPosition, tickerObservable, aggregatedHistoryObservable)
        }.map { priceValue ->
            mapper.formatPrice(priceValue)
        }.startWithItem("\u2014")

        headerPrice.subscribeBy(
            onError = { Timber.e(it) },
            onNext = displayPriceOutput::onNext
        ).addTo(disposables)

        // Emits only after all five sources have emitted once; range, position and time type start
        // with values, so in practice this waits for chart data and the first ticker.
        val performanceTagValue = Observables.combineLatest(
            aggregatedHistoryObservable,
            tickerObservable,
            performanceTimeTypeObservable,
            chartRangeInput,
            selectedChartPositionInput
        ) { chartData, ticker, performanceTagType, chartRange, selectedPosition ->
            mapper.performanceTagValue(chartData, ticker, selectedPosition, chartRange, performanceTagType)
        }.distinctUntilChanged()

        performanceTagValue
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = performanceTagValueOutput::onNext
            ).addTo(disposables)

        // In live mode the label describes the chart range; while scrubbing it shows the date of
        // the selected entry and follows later range or data changes.
        selectedChartPositionInput.switchMap { selectedPosition ->
            if (selectedPosition < 0) {
                chartRange(aggregatedHistoryObservable).distinctUntilChanged()
            } else {
                Observable.combineLatest(
                    aggregatedHistoryObservable,
                    chartRangeInput,
                    BiFunction<TRChartData, ChartRange, Text> { chartData, chartRange ->
                        mapper.formatTagDate(chartRange, chartData, selectedPosition)
                    }
                )
            }
        }.subscribeBy(
            onError = { Timber.e(it) },
            onNext = performanceTagLabelOutput::onNext
        ).addTo(disposables)

        // The interval ticks immediately and then every second, so the trading state is
        // re-evaluated against the current time; distinctUntilChanged emits only when the state
        // changes.
        Observables.combineLatest(
            instrument,
            instrumentExchange,
            Observable.interval(0, 1, TimeUnit.SECONDS, schedulerProvider.computation()).map { System.currentTimeMillis() }
        ) { instrument, currentExchange, instant ->
            isMarketOpenUseCase(currentExchange, instrument.exchanges, instant)
        }.distinctUntilChanged()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = marketOpenStateOutput::onNext
            ).addTo(disposables)

        // Each tap is tracked before it reaches the output.
        marketClosedClickedInput.doOnNext {
            trackClickEventUseCase(TrackingClickEvent.MarketClosedInfo)
        }.map {
            Consumable(it)
        }.subscribeBy(
            onError = { Timber.e(it) },
            onNext = marketClosedInfoOutput::onNext
        ).addTo(disposables)

        // Only derivative instruments produce tags; for other types nothing is emitted and the
        // output stays without a value.
        getDerivativeTagsUseCase(instrumentId)
            .filter { it.typeId == InstrumentType.DERIVATIVE }
            .map {
                val derivativeInfo = it.derivativeInfo!!
                mapper.createDerivativeTags(derivativeInfo)
            }.subscribeBy(
                onError = { Timber.e(it) },
                onNext = derivativeTagsOutput::onNext
            )
            .addTo(disposables)
    }

    /**
     * Requests combined history for the instrument on its exchange, converting the chart range
     * into the history range the use case expects.
     */
    private fun aggregateHistoryObservable(instrumentExchangeId: InstrumentExchangeId, chartRange: ChartRange): Observable<AggregateHistory> {
        return combinedAggregateHistoryUseCase.get(
            instrumentExchangeId.instrumentId,
            instrumentExchangeId.exchangeId,
            chartRange.mapToHistoryRange()
        )
    }

    /**
     * Returns the live last price when no entry is selected, or the selected entry's adjusted
     * value otherwise.
     */
    private fun priceForPosition(
        selectedPosition: Int,
        tickerObservable: Observable<Ticker>,
        aggregatedHistoryObservable: Observable<TRChartData>
    ): Observable<java.util.Optional<BigDecimal>> {
        // Repeated ticks with the same last price are filtered out so the header text is not
        // re-formatted needlessly.
        return if (selectedPosition < 0) {
            tickerObservable.map { java.util.Optional.of(it.last.price) }
                .distinctUntilChanged()
        } else {
            // getOrNull turns an index outside the entries into an empty Optional; for example,
            // position 50 with 40 entries yields empty instead of throwing.
            aggregatedHistoryObservable.map { neonLineDataSet ->
                java.util.Optional.ofNullable(neonLineDataSet.entries.getOrNull(selectedPosition)?.adjustedValue)
            }
        }
    }

    /**
     * distinctUntilChanged keeps re-selecting the same range from restarting the inner stream.
     */
    private fun chartRange(aggregatedHistoryObservable: Observable<TRChartData>): Observable<Text> {
        return chartRangeInput.distinctUntilChanged().switchMap { chartRange ->
            chartRangeObservable(aggregatedHistoryObservable, chartRange)
        }
    }

    private fun chartRangeObservable(
        aggregatedHistoryObservable: Observable<TRChartData>,
        chartRange: ChartRange
    ): Observable<Text> {
        // The label is recomputed for every chart data emission, because live ticks also rebuild
        // the chart data.
        return aggregatedHistoryObservable.map { lineDataSet ->
            mapper.mapChartRange(chartRange, lineDataSet)
        }
    }

    // Input
    override fun onMarketClosedClicked(tradingTime: Optional<TradingTime>) = marketClosedClickedInput.onNext(tradingTime)

    /**
     * Any non-negative position enters scrub mode; sending a negative value returns to live mode.
     */
    override fun selectedChartEntry(position: Int) = selectedChartPositionInput.onNext(position)

    override fun setChartRange(range: ChartRange) = chartRangeInput.onNext(range)

    /**
     * Tracks the interaction first, then advances the performance time type cycle.
     */
    override fun changeHeaderPerformance() {
        trackEventUseCase(TrackingEvent.PerformanceIndicatorUsed)
        performanceTimeTypeInput.onNext(Unit)
    }

    // Output
    override fun instrumentName(): Observable<String> = instrumentNameOutput

    override fun indicatorUpdate(): Observable<Consumable<PriceChangeIndicator>> = priceChangeIndicatorOutput

    override fun displayPrice(): Observable<String> = displayPriceOutput

    override fun performanceTagValue(): Observable<PerformanceTagValue> = performanceTagValueOutput

    override fun performanceTagLabel(): Observable<Text> = performanceTagLabelOutput

    override fun marketOpenState(): Observable<IsMarketOpenUseCase.InstrumentTradingState> = marketOpenStateOutput

    override fun marketClosedInfo(): Observable<Consumable<Optional<TradingTime>>> = marketClosedInfoOutput

    override fun derivativeTags(): Observable<List<DerivativeTag>> = derivativeTagsOutput

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription made in init.
        disposables.clear()
    }
}
