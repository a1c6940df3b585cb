/*
 * Price alarm model whose status stays a raw string and whose target price is an exact BigDecimal.
 */
package de.lanrovo.pricealarm.impl.common.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep data class PriceAlarmApiModel(
    val id: String,
    val instrumentId: String,
    val status: String,
    val targetPrice: BigDecimal,
    val createdAt: Long
)
