/*
 * Converts each ticker update for an instrument on an exchange into the bid-ask spread, expressed
 * as a percentage of the ask price.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import io.reactivex.rxjava3.core.Observable
import java.math.MathContext
import javax.inject.Inject

class SpreadPercentageUseCase @Inject constructor(
    private val subscribeTickerUseCase: SubscribeTickerUseCase
) {

    /**
     * The quotient is computed with decimal64 precision: ask 10.00 and bid 9.90 give 0.10 / 10.00 = 0.01,
     * so 1.0 percent.
     */
    fun spreadPercentage(instrumentId: String, exchangeId: String): Observable<Float> {
        return subscribeTickerUseCase.subscribeTicker(instrumentId = instrumentId, exchangeId = exchangeId)
            .map { ticker ->
                val ask = ticker.ask?.price
                val bid = ticker.bid.price

                // Without a usable ask there is no divisor, so a missing or zero ask yields 0
                // instead of a division by zero; a bid above the ask gives a negative percentage.
                if (ask == null || ask.isZero()) {
                    0f
                } else {
                    ((ask.subtract(bid)).divide(ask, MathContext.DECIMAL64))
                        .toFloat() * 100
                }
            }
    }
}
