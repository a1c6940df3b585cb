/*
 * Streams the quoted size on the opposite side of the book for an order, ask size for buys and bid
 * size for sells, recomputed on each ticker update.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TickSizeUseCase @Inject constructor(
    private val subscribeTickerUseCase: SubscribeTickerUseCase
) {

    fun tickSize(orderType: OrderType, instrumentId: String, exchangeId: String): Observable<Int> {
        return subscribeTickerUseCase.subscribeTicker(
            instrumentId = instrumentId,
            exchangeId = exchangeId
        ).map { ticker ->
            when (orderType) {
                // When the ticker carries no ask, buys get size 0.
                OrderType.Buy -> ticker.ask?.size ?: 0
                OrderType.Sell -> ticker.bid.size
            }
        }
    }
}
