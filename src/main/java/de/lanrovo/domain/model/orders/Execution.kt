/*
 * Records a price and size as exact decimals, with the time stored as a Long.
 */
package de.lanrovo.domain.model.orders

import java.math.BigDecimal

data class Execution(
    val price: BigDecimal,
    val size: BigDecimal,
    val time: Long
)
