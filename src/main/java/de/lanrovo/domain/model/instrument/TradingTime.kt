/*
 * Holds a span as two Long bounds, `from` and `to`.
 */
package de.lanrovo.domain.model.instrument

data class TradingTime(
    val from: Long,
    val to: Long
)
