/*
 * Forwards order details to TrackingRepository.trackOrder in the same argument order. The type may
 * be null, while mode, instrumentId, quantity and price must be given, and none of them are
 * checked here.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType

import java.math.BigDecimal

import javax.inject.Inject

class TrackOrderUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(type: OrderType?, mode: OrderMode, instrumentId: String, quantity: Int, price: BigDecimal)
            = trackingRepository.trackOrder(type, mode, instrumentId, quantity, price)
}
