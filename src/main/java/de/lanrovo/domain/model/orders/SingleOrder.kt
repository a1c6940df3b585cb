/*
 * Immutable order value holding its prices, executions and expiry; isFractional is recomputed from
 * size on each read.
 */
package de.lanrovo.domain.model.orders

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.model.Expiry
import java.math.BigDecimal
import java.util.Currency

data class SingleOrder(
    val changeCaps: ChangeCap?,
    val createdTime: Long,
    val currency: Currency,
    val exchangeId: String,
    val executions: List<Execution>,
    val expiry: Expiry,
    val id: String,
    val instrumentId: String,
    val limit: BigDecimal?,
    val mode: OrderMode,
    val quoteRequest: Boolean,
    val size: BigDecimal,
    val status: String,
    val stop: BigDecimal?,
    val stopOffset: BigDecimal?,
    val type: OrderType,
) {
    /**
     * The < operator uses compareTo, so scale is ignored: size 0.5 gives true, 1.00 gives false,
     * and zero or negative sizes also give true.
     */
    val isFractional: Boolean get() = size < BigDecimal.ONE
}
