/*
 * Places a market order through the repository's one-shot create call with OrderMode.MarketOrder
 * fixed, returning the repository's stream of order actions unchanged.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.model.orders.OrderExpiry
import de.lanrovo.domain.repository.instrument.OrderRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class CreateMarketOrderUseCase @Inject constructor(private val orderRepository: OrderRepository) {

    /**
     * Only here is the seventh positional slot filled with hasFractional; the limit, stop and
     * final price slots are passed as null because no price is attached to the order.
     */
    operator fun invoke(
        clientProcessId: String,
        exchangeId: String,
        instrumentId: String,
        type: OrderType,
        amount: Int,
        hasFractional: Boolean,
        expiry: OrderExpiry?,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> = orderRepository.oneShotCreateOrder(
        clientProcessId,
        exchangeId,
        instrumentId,
        OrderMode.MarketOrder,
        type,
        amount,
        hasFractional,
        expiry,
        null,
        null,
        null,
        warningsShown
    )
}
