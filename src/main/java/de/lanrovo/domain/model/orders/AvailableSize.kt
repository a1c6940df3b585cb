/*
 * Wraps one decimal size, kept as BigDecimal so arithmetic stays exact.
 */
package de.lanrovo.domain.model.orders

import java.math.BigDecimal

data class AvailableSize(
    val size: BigDecimal
)
