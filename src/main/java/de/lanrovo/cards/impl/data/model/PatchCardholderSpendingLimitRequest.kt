/*
 * Carries a new spending limit as BigDecimal, avoiding floating-point rounding of amounts.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PatchCardholderSpendingLimitRequest(
    val limitAmount: BigDecimal,
)
