/*
 * Places a limit order by handing fixed OrderMode.LimitOrder plus the caller's values to the
 * repository's one-shot create call, returning the repository's stream of order actions unchanged.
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

class CreateLimitOrderUseCase @Inject constructor(private val orderRepository: OrderRepository) {

    /**
     * Arguments are positional: the limit price goes into the ninth slot, while the
     * fractional-flag slot, the stop slot and the slot after it get null, so swapping parameters
     * in oneShotCreateOrder would misplace values without a compile error.
     */
    operator fun invoke(
        clientProcessId: String,
        exchangeId: String,
        instrumentId: String,
        type: OrderType,
        amount: Int,
        expiry: OrderExpiry?,
        limit: BigDecimal,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> = orderRepository.oneShotCreateOrder(
        clientProcessId,
        exchangeId,
        instrumentId,
        OrderMode.LimitOrder,
        type,
        amount,
        null,
        expiry,
        limit,
        null,
        null,
        warningsShown
    )
}
