package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep

/**
 * The exchange a savings plan executes on.
 */
@Keep
data class ExchangeInfoApiModel(
    val exchangeId: String,
    val name: String?,
)
