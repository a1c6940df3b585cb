/*
 * Holds a type label, an exact BigDecimal value and a fraction-digit count.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal

data class TableDataPercent(
    val type: String,
    val value: BigDecimal,
    val fractionDigits: Int
): TableDataDetail()
