/*
 * Turns a chosen chart range and symbol into a stream of chart data by joining the history loaded
 * for that range with the live ticker stream. The outer apply builds the history request. The
 * inner combiner hands each pair of latest values to the view model's mapper, with the range fixed
 * for that request.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.TRChartData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * Combines historical aggregate data with the live ticker into chart data for the selected range.
 */
private class CombinedChartSourceMapper(
    private val viewModel: InstrumentViewModel,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val tickerObservable: Observable<Ticker>
) : Function<Pair<ChartRange, String>, ObservableSource<TRChartData>> {
    override fun apply(pair: Pair<ChartRange, String>): ObservableSource<TRChartData> {
        val (chartRange, symbol) = pair
        // combineLatest emits nothing until both the history source and the ticker have emitted
        // once. After that, each new value from either side rebuilds the chart with the other
        // side's latest value.
        return Observable.combineLatest(combinedAggregateHistoryUseCase.get(viewModel.instrumentId, symbol, chartRange.mapToHistoryRange()), tickerObservable, TickerChartCombiner(chartRange))
    }

    /**
     * Holds the range so every combined emission of one request is translated with the same range.
     */
    private inner class TickerChartCombiner(private val chartRange: ChartRange) : BiFunction<AggregateHistory, Ticker, TRChartData> {
        override fun apply(
            aggregateHistory: AggregateHistory,
            tickerData: Ticker
        ): TRChartData = viewModel.instrumentViewModelMapper.translateAggregateHistory(aggregateHistory, tickerData, chartRange)
    }
}
