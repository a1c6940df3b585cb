/*
 * Merges a live ticker stream with an aggregate bar history for one instrument on one exchange, so
 * the newest bar follows the current price. Both repository streams are combined with
 * combineLatest, so nothing is emitted until each has produced a value, and every later ticker or
 * history emission rebuilds the result. Only the last bar's close changes; every other bar and the
 * history's timing fields are carried over.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.AggregateHistoryBar
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

class CombinedAggregateHistoryUseCase @Inject constructor(
    private val quotesRepository: QuotesRepository
) {
    fun get(
        instrumentId: String,
        exchangeId: String,
        quotesRange: HistoryRange,
        limit: Long? = null,
        adjusted: Boolean = false
    ): Observable<AggregateHistory> {
        // Example: bars [A, B] with B closing at 10 and a ticker last price of 10.5 yield [A, B']
        // where B' keeps B's open, high, low, time, volume and adjValue but closes at 10.5.
        return Observable.combineLatest(
            quotesRepository.subscribeTicker(instrumentId, exchangeId),
            quotesRepository.subscribeAggregateHistory(instrumentId, exchangeId, quotesRange, limit, adjusted),
            BiFunction { ticker: Ticker, history: AggregateHistory ->
                // Replace the close of the last bar with the latest ticker price
                val selectedAggregate = history.aggregates.lastOrNull()
                // An empty history has no bar to patch.
                if (selectedAggregate != null) {
                    val lastAggregate = AggregateHistoryBar(
                        open = selectedAggregate.open,
                        high = selectedAggregate.high,
                        low = selectedAggregate.low,
                        close = ticker.last.price,
                        time = selectedAggregate.time,
                        volume = selectedAggregate.volume,
                        adjValue = selectedAggregate.adjValue
                    )
                    // dropLast on a one-bar list leaves an empty list, so the result holds just
                    // the rebuilt bar.
                    val aggregates = history.aggregates.dropLast(1).toMutableList()
                    aggregates.add(lastAggregate)
                    AggregateHistory(
                        aggregates = aggregates,
                        expectedClosingTime = history.expectedClosingTime,
                        lastAggregateEndTime = history.lastAggregateEndTime
                    )
                } else {
                    // The history is emitted as received, and ticker updates change nothing until
                    // bars arrive.
                    history
                }
            }
        )
    }
}
