/*
 * Exposes a live stream of the available size for an instrument on one exchange, keeping only the
 * size from each repository emission and dropping every other field.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.domain.repository.instrument.OrderRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

class GetAvailableSize @Inject constructor(private val orderRepository: OrderRepository) {

    operator fun invoke(
            instrumentId: String,
            exchangeId: String
    ): Observable<BigDecimal> {
        return orderRepository.subscribeAvailableSize(instrumentId, exchangeId)
                .map { it.size }
    }
}
