/*
 * Contract for quote data streams keyed by ISIN and exchange: ticker updates, performance figures
 * and aggregated price history, each exposed as an RxJava Observable that callers subscribe to.
 */
package de.lanrovo.domain.repository

import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Ticker
import io.reactivex.rxjava3.core.Observable

interface QuotesRepository {

    fun subscribeTicker(
        isin: String,
        exchange: String,
        priceInfoReturned: Boolean = false
    ): Observable<Ticker>

    /**
     * Takes only ISIN and exchange, with no option flags.
     */
    fun subscribePerformance(
        isin: String,
        exchange: String
    ): Observable<Performance>

    /**
     * A null resolutionInMilliseconds leaves the history bucket size to the implementation.
     */
    fun subscribeAggregateHistory(
        isin: String,
        exchange: String,
        range: HistoryRange,
        resolutionInMilliseconds: Long?,
        realTime: Boolean
    ): Observable<AggregateHistory>
}
