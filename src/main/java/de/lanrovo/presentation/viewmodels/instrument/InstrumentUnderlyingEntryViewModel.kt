/*
 * Drives one underlying-instrument row in a list. Entry data pushed in through configureWith is
 * resolved to an instrument/exchange pair, which then feeds a live ticker, a one-day chart, a
 * formatted euro price, a performance tag and a price-change indicator; the name comes straight
 * from the entry. Input calls (configure, toggle, click) only push into subjects, and every output
 * is derived from them, so no output emits anything until configureWith has run. The shared
 * streams use replayingShare, so several subscribers share one upstream subscription and late
 * subscribers get the latest value at once.
 */
package de.lanrovo.presentation.viewmodels.instrument

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.model.instrument.InstrumentExchangeId
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import de.lanrovo.presentation.models.translateToChartData
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The class is its own Input and Output, which is why getInput and getOutput both return this.
 */
class InstrumentUnderlyingEntryViewModel @Inject constructor(
    private val quotesRepository: QuotesRepository,
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val performanceTagCalculator: PerformanceTagCalculator
) : ViewModel(), InstrumentUnderlyingEntryViewModelContract,
    InstrumentUnderlyingEntryViewModelContract.Input,
    InstrumentUnderlyingEntryViewModelContract.Output {

    override fun getInput(): InstrumentUnderlyingEntryViewModelContract.Input = this
    override fun getOutput(): InstrumentUnderlyingEntryViewModelContract.Output = this

    /**
     * A PublishSubject replays nothing, so a click made before showEntryDetails is subscribed is
     * lost.
     */
    private val showInstrumentDetailsSubject = PublishSubject.create<None>()

    /**
     * The default value lets performanceTagValueText emit as soon as the ticker and entry arrive,
     * and it keeps the value read in togglePerformanceType from ever being null.
     */
    private val performanceTimeTypeSubject =
        BehaviorSubject.createDefault<PerformanceTimeType>(PerformanceTimeType.DailyRelative)
    private val entryDataSubject: BehaviorSubject<InstrumentListEntryData> =
        BehaviorSubject.create()

    /**
     * distinctUntilChanged stops a repeated configureWith with an equal entry from restarting the
     * lookup, and switchMap drops the previous lookup when a different entry arrives.
     */
    private val instrumentExchangeObservable = entryDataSubject
        .distinctUntilChanged()
        .switchMap { getInstrumentExchangeIdUseCase.invoke(it.instrumentId) }
        .replayingShare()

    /**
     * The pair is destructured into instrumentId and exchangeId, and switchMap unsubscribes the
     * old instrument's ticker when the pair changes.
     */
    private val tickerObservable = instrumentExchangeObservable
        .switchMap { (instrumentId, exchangeId) -> quotesRepository.subscribeTicker(instrumentId, exchangeId) }
        .distinctUntilChanged()
        .replayingShare()

    /**
     * combineLatest re-emits the chart for every new ticker once a history has arrived, passing
     * the ticker's pre price and true to translateToChartData.
     */
    private val chartDataObservable = instrumentExchangeObservable
        .switchMap { instrumentExchangeId ->
            Observable.combineLatest(
                subscribeAggregateHistory(instrumentExchangeId),
                tickerObservable,
                BiFunction { chartData: AggregateHistory, tickerData: Ticker ->
                    chartData.translateToChartData(tickerData.pre.price, true)
                }
            )
        }
        .distinctUntilChanged()
        .replayingShare()

    /**
     * A price at or above the instrument upper limit gets no decimals, and one whose absolute
     * value is below two gets three, so 1.5 shows three decimals. All other prices use the
     * builder's default.
     */
    private val priceFormatter = AdaptiveNumberFormatter.Builder(suffix = Suffix.Euro).apply {
        use(Decimals.Fixed(0), AdaptiveNumberFormatter.Rules.wheneverEqualOrAboveInstrumentUpperLimit)
        use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo)
    }.create()

    /**
     * Requests the one-day history range bucketed by DateUtils.HOUR_IN_MILLIS, which is 3,600,000
     * ms.
     */
    private fun subscribeAggregateHistory(instrumentExchangeId: InstrumentExchangeId): Observable<AggregateHistory> {
        return combinedAggregateHistoryUseCase.get(
            instrumentExchangeId.instrumentId,
            instrumentExchangeId.exchangeId,
            ChartRange.OneDay.mapToHistoryRange(),
            DateUtils.HOUR_IN_MILLIS
        )
    }

    override fun configureWith(instrumentEntry: InstrumentListEntryData) {
        entryDataSubject.onNext(instrumentEntry)
    }

    /**
     * The toggled type comes from nextDailyType, based on the value held by the current type.
     */
    override fun togglePerformanceType() {
        val lastPerformanceType = performanceTimeTypeSubject.value!!.value
        val nextPerformanceType = PerformanceTimeType.nextDailyType(lastPerformanceType)
        performanceTimeTypeSubject.onNext(nextPerformanceType)
    }

    override fun entryClicked() {
        showInstrumentDetailsSubject.onNext(None)
    }

    /**
     * Deduplicating the raw price before formatting means ticks that leave the last price
     * unchanged cause no re-format and no UI update.
     */
    override fun currentPrice(): Observable<String> {
        return tickerObservable
            .map { it.last.price }
            .distinctUntilChanged()
            .map { priceFormatter.format(it) }
    }

    /**
     * This reads the entry directly rather than the exchange lookup, so the name can load before
     * the exchange pair resolves.
     */
    override fun stockName(): Observable<String> {
        return entryDataSubject
            .map { it.instrumentId }
            .distinctUntilChanged()
            .switchMap { getInstrumentNameUseCase(it) }
            .distinctUntilChanged()
    }

    override fun chartData(): Observable<TRChartData> {
        return chartDataObservable.distinctUntilChanged()
    }

    /**
     * The tag is recomputed on every ticker, entry or toggle emission, and there is no
     * deduplication, so equal tags can repeat.
     */
    override fun performanceTagValueText(): Observable<PerformanceTagValue> {
        return Observable.combineLatest(
            tickerObservable,
            entryDataSubject,
            performanceTimeTypeSubject,
            Function3 { tickerData: Ticker, singleEntry: InstrumentListEntryData, performanceTimeType: PerformanceTimeType ->
                performanceTagCalculator.getPerformanceTagValueFor(
                    tickerData.last.price,
                    tickerData.pre.price,
                    singleEntry.unrealisedAverageCost,
                    singleEntry.netSize,
                    performanceTimeType
                )
            }
        )
    }

    /**
     * This stream is not shared, so each subscriber starts its own indicator subscription.
     */
    override fun indicatorState(): Observable<PriceChangeIndicator> {
        return instrumentExchangeObservable
            .switchMap { (instrumentId, exchangeId) ->
                getInstrumentTickerIndicatorUpdate.invoke(instrumentId, exchangeId)
                    .map { tickerTrendUI -> tickerTrendUI.mapToPriceChangeIndicator() }
            }
    }

    /**
     * take(1) gives the instrument id already cached by replayingShare, or waits for the first
     * one. switchMap drops a pending wait when another click arrives.
     */
    override fun showEntryDetails(): Observable<String> {
        return showInstrumentDetailsSubject
            .switchMap {
                instrumentExchangeObservable
                    .map { it.instrumentId }
                    .take(1)
            }
    }
}
