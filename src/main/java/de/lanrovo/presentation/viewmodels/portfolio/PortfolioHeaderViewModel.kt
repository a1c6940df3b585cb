/*
 * Turns the portfolio chart range, performance type and scrubbed chart position into the header's
 * formatted total, performance tag value and label, the selected point's time text and a
 * market-open flag. Every derived stream starts from one shared history stream that reloads
 * whenever the range changes. Inputs arrive only through `configure`, which pushes into input
 * subjects. Outputs are bound into subjects that callers read through the getters. Streams that
 * also wait on the index or performance type stay silent until `configure` has been called at
 * least once.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import com.jakewharton.rx3.replayingShare
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.translateToChartData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.math.BigDecimal
import javax.inject.Inject

class PortfolioHeaderViewModel @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
    isMarketOpenWorkaroundUseCase: IsMarketOpenWorkaroundUseCase,
    portfolioNetValueUseCase: PortfolioNetValueUseCase,
    mapper: PortfolioHeaderMapper,
) :
    BaseViewModel(),
    HeaderViewModelContract, HeaderViewModelContract.Input, HeaderViewModelContract.Output {

    override fun getInput(): HeaderViewModelContract.Input = this
    override fun getOutput(): HeaderViewModelContract.Output = this

    // region input
    private val changeHistoryInput = BehaviorSubject.create<ChartRange>()
    private val headerProfitValueTypeInput = BehaviorSubject.create<PerformanceTimeType>()
    private val currentChartIndexInput = BehaviorSubject.create<ChartIndex>()
    // endregion

    // region output
    private val totalOutput = BehaviorSubject.create<String>()
    private val performanceTagValueOutput = BehaviorSubject.create<PerformanceTagValue>()
    private val performanceTagLabelOutput = BehaviorSubject.create<ChartRange>()
    private val currentChartIndexOutput = PublishSubject.create<String>()
    private val isMarketOpenOutput = BehaviorSubject.create<Boolean>()
    // endregion

    init {
        // The stream loads `OneDay` before any `configure` call. `switchMap` drops the previous
        // range's subscription when a new range arrives. `replayingShare` lets every consumer
        // below share one repository subscription, and it hands a late subscriber the last entries
        // at once.
        val chartEntriesForHistoryObservable = changeHistoryInput
            .startWithItem(ChartRange.OneDay)
            .switchMap { range ->
                portfolioRepository.subscribeAggregateHistory(range.mapToHistoryRange())
                    .map { translateAggregatedHistory(it, range) }
            }
            .map { it.entries }
            .replayingShare()

        // Value of the chart entry at the selected index
        val portfolioTickerObservable = Observable.combineLatest(
            chartEntriesForHistoryObservable,
            currentChartIndexInput,
            { chartEntries, chartIndex ->
                val entry = mapper.getChartEntry(
                    chartIndex = chartIndex,
                    chartEntries = chartEntries
                )

                // An empty `Optional` stands for "no entry at this index", because RxJava streams
                // cannot carry null.
                Optional.ofNullable(entry?.adjustedValue)
            }
        )

        // Holding the net value in a `BehaviorSubject` means that leaving a selected point
        // re-emits the last net value immediately, instead of waiting for new history.
        val portfolioNetValue = BehaviorSubject.create<Optional<BigDecimal>>()

        portfolioNetValueUseCase.netValue(chartEntriesForHistoryObservable).bind(portfolioNetValue)
        // With a point selected, the total shows that entry's close price; an index past the end
        // gives an empty `Optional`, so `formatAmount` receives null. Without a selection it shows
        // the net value. The start item is a placeholder shown until the first index arrives.
        currentChartIndexInput
            .switchMap {
                when {
                    it.isSelected -> {
                        chartEntriesForHistoryObservable
                            .map { entries ->
                                Optional.ofNullable(entries.getOrNull(it.value)?.close)
                            }
                    }
                    else -> portfolioNetValue
                }
            }
            .map { mapper.formatAmount(it.orElse(null)) }
            .startWithItem("\u2014")
            .bind(totalOutput)

        // `combineLatest` emits only after all four sources have a value. `distinctUntilChanged`
        // drops repeated identical tags, such as when a reload yields the same result.
        Observable.combineLatest(
            portfolioTickerObservable,
            chartEntriesForHistoryObservable,
            headerProfitValueTypeInput,
            currentChartIndexInput,
            { portfolioTicker, chartEntries, performanceTimeType, chartIndex ->
                mapper.calculatePerformance(
                    chartIndex,
                    chartEntries,
                    portfolioTicker,
                    performanceTimeType
                )
            }
        )
            .distinctUntilChanged()
            .bind(performanceTagValueOutput)

        // The range label updates only while no point is selected. Selecting a point switches to
        // an empty stream, so the subject keeps showing the last label. Both
        // `distinctUntilChanged` calls suppress re-emits when the same range or the same label
        // repeats.
        currentChartIndexInput.switchMap { config ->
            if (!config.isSelected) {
                changeHistoryInput
                    .distinctUntilChanged()
                    .switchMap { chartRange ->
                        chartEntriesForHistoryObservable.map { chartEntries ->
                            mapper.performanceTagRange(chartRange, chartEntries)
                        }
                    }
                    .distinctUntilChanged()
            } else {
                Observable.empty()
            }
        }
            .bind(performanceTagLabelOutput)

        // The time text exists only while a point is selected; the mapper receives the range so it
        // can format the date. A `PublishSubject` backs this output, so a new subscriber gets no
        // stale time from an earlier selection.
        currentChartIndexInput.switchMap { chartIndex ->
            if (chartIndex.isSelected) {
                Observable.combineLatest(
                    chartEntriesForHistoryObservable,
                    changeHistoryInput.distinctUntilChanged(),
                    { chartEntries, chartRange ->
                        mapper.formatDateTime(chartEntries, chartIndex, chartRange)
                    }
                )
            } else {
                Observable.empty()
            }
        }.bind(currentChartIndexOutput)

        isMarketOpenWorkaroundUseCase.invoke().bind(isMarketOpenOutput)
    }

    private fun translateAggregatedHistory(
        history: AggregateHistory,
        range: ChartRange
    ): TRChartData {
        // Only the one-day and five-day ranges pass `showGrowingChart = true`; every longer range
        // passes false.
        val showHoursAndMinutes = range is ChartRange.OneDay || range is ChartRange.FiveDays
        return history.translateToChartData(showGrowingChart = showHoursAndMinutes)
    }

    // region input
    override fun configure(
        portfolioRange: ChartRange,
        performanceTimeType: PerformanceTimeType,
        currentPosition: Int
    ) {
        // The index is pushed last, so streams keyed on it combine with the range and type already
        // stored for this call.
        changeHistoryInput.onNext(portfolioRange)
        headerProfitValueTypeInput.onNext(performanceTimeType)
        currentChartIndexInput.onNext(ChartIndex(currentPosition))
    }
    // endregion

    // region output
    override fun getTotal(): Observable<String> = totalOutput
    override fun getPerformanceTagValue(): Observable<PerformanceTagValue> = performanceTagValueOutput
    override fun getPerformanceTagLabel(): Observable<ChartRange> = performanceTagLabelOutput
    override fun getPerformanceTagLabelTime(): Observable<String> = currentChartIndexOutput
    override fun isMarketOpen(): Observable<Boolean> = isMarketOpenOutput
    // endregion

    data class ChartIndex(val value: Int) {
        /**
         * Any negative position, such as -1, means nothing is selected; 0 selects the first chart
         * entry.
         */
        val isSelected: Boolean
            get() = value > -1
    }
}
