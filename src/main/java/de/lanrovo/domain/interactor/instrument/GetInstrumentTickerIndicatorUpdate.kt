/*
 * Turns live ticker updates into a stream of trends, one per change of the last price, by taking
 * the difference from the previous distinct price and mapping it to a PerformanceTrend.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.domain.model.quotes.PerformanceTrend
import de.lanrovo.domain.model.quotes.asPerformanceTrend
import de.lanrovo.domain.repository.QuotesRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentTickerIndicatorUpdate @Inject constructor(
    private val quotesRepository: QuotesRepository
) {

    operator fun invoke(instrumentId: String, exchangeId: String): Observable<PerformanceTrend> {
        // Example: prices 10, 10, 12, 11 are deduplicated to 10, 12, 11, scan gives differences 0,
        // 2, -1, and skipping the seed leaves trends for 2 and -1 only.
        return quotesRepository.subscribeTicker(isin = instrumentId, exchange = exchangeId, true)
            .map { it.last.price to 0.toScaledBigDecimal() }
            .distinctUntilChanged()
            .scan { previousLastPriceWithDiff, newLastPriceWithDiff ->
                newLastPriceWithDiff.first to newLastPriceWithDiff.first
                    .subtract(previousLastPriceWithDiff.first)
            }
            .map { priceWithDiff -> priceWithDiff.second.asPerformanceTrend() }
            .skip(1) // skip the seed emission of scan, which carries no diff yet
    }
}
