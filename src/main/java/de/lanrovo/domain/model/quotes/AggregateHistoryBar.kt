/*
 * Immutable bar record with four non-null BigDecimal price levels and a Long time, where volume
 * and adjValue may be null.
 */
package de.lanrovo.domain.model.quotes

import java.math.BigDecimal

data class AggregateHistoryBar(
    val open: BigDecimal,
    val high: BigDecimal,
    val low: BigDecimal,
    val close: BigDecimal,
    val time: Long,
    val volume: Int?,
    val adjValue: BigDecimal?,
)
