/*
 * A TableDataDetail holding a typed BigDecimal value with a fraction-digit count.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal

data class TableDataDecimal(
    val type: String,
    val value: BigDecimal,
    val fractionDigits: Int
) : TableDataDetail()
