/*
 * Groups a quote's ticks with optional leverage and delta; only the ask tick may be null.
 */
package de.lanrovo.domain.model.quotes

import java.math.BigDecimal

data class Ticker(
    val ask: Tick?,
    val bid: Tick,
    val last: Tick,
    val pre: Tick,
    val open: Tick,
    val leverage: BigDecimal?,
    val delta: BigDecimal?,
    val qualityId: String
)
