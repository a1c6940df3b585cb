/*
 * Pairs a currency string with an exact BigDecimal value for one amount.
 */
package de.lanrovo.cash.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
internal data class AmountApiModel(
    val currency: String,
    val value: BigDecimal,
)
