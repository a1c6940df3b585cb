/*
 * Immutable holder of twelve nullable BigDecimal figures, any of which may be absent, so callers
 * must null-check each one before doing arithmetic or displaying it.
 */
package de.lanrovo.domain.model.quotes

import java.math.BigDecimal

data class Performance(
    val price5d: BigDecimal?,
    val price1m: BigDecimal?,
    val price3m: BigDecimal?,
    val price6m: BigDecimal?,
    val price1y: BigDecimal?,
    val price3y: BigDecimal?,
    val price5y: BigDecimal?,
    val low1d: BigDecimal?,
    val high1d: BigDecimal?,
    val low52w: BigDecimal?,
    val high52w: BigDecimal?,
    val volatility52w: BigDecimal?,
)
