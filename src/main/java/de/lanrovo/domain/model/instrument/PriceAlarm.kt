/*
 * Defines a price alarm on one instrument that keeps both its creation price and its target price,
 * while triggeredAt is null when no trigger time is set.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal

data class PriceAlarm(
    val id: String,
    val instrumentId: String,
    val status: PriceAlarmStatus,
    val createdPrice: BigDecimal,
    val targetPrice: BigDecimal,
    val createdAt: Long,
    val triggeredAt: Long?
)
