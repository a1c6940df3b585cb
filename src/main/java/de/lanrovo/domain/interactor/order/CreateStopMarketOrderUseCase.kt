/*
 * Places a stop order by passing OrderMode.StopOrder and the stop price to the repository's
 * one-shot create call, returning its stream of order actions unchanged.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.model.orders.OrderExpiry
import de.lanrovo.domain.repository.instrument.OrderRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

// this is actually a stop market order - stop market orders are actually called stop orders
class CreateStopMarketOrderUseCase @Inject constructor(private val orderRepository: OrderRepository) {

    /**
     * stop fills the tenth positional slot, which the limit and market use cases leave null, while
     * the limit slot and fractional flag stay null, so no order with both a limit and a stop can
     * be built here.
     */
    operator fun invoke(
        clientProcessId: String,
        exchangeId: String,
        instrumentId: String,
        type: OrderType,
        amount: Int,
        expiry: OrderExpiry?,
        stop: BigDecimal,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> = orderRepository.oneShotCreateOrder(
        clientProcessId,
        exchangeId,
        instrumentId,
        OrderMode.StopOrder,
        type,
        amount,
        null,
        expiry,
        null,
        stop,
        null,
        warningsShown
    )
}
