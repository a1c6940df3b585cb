/*
 * Builds the cost-transparency link for a prospective order, splitting a possibly fractional size
 * into a whole-unit count and a fraction flag before asking the repository.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.hasFractions
import de.lanrovo.domain.repository.instrument.OrderRepository
import java.math.BigDecimal
import javax.inject.Inject

class GetCostTransparencyUrl @Inject constructor(private val orderRepository: OrderRepository) {

    operator fun invoke(
        instrumentId: String,
        exchangeId: String,
        mode: OrderMode,
        type: OrderType,
        size: BigDecimal,
        limit: BigDecimal?,
    ): String {
        // toBigInteger truncates toward zero, e.g. 2.75 gives 2, and toInt keeps only the low 32
        // bits of very large values; the dropped fraction survives only as the hasFractions flag.
        val nonFractional = size.toBigInteger().toInt()
        return orderRepository.getCostTransparencyUrl(
            instrumentId,
            exchangeId,
            mode,
            type,
            nonFractional,
            limit,
            size.hasFractions(),
        )
    }
}
