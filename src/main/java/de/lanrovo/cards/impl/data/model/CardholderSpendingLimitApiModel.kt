/*
 * Groups four limits, daily and monthly for ATM and for spending, each with its amount, current
 * spend and ceiling as BigDecimal.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
public data class CardholderSpendingLimitApiModel(
    val atmDaily: LimitApiModel,
    val atmMonthly: LimitApiModel,
    val spendDaily: LimitApiModel,
    val spendMonthly: LimitApiModel,
) {
    /**
     * Type and window may be null; the three amounts may not.
     */
    @Keep
    public data class LimitApiModel(
        val limitType: String?,
        val limitWindow: String?,
        val limitAmount: BigDecimal,
        val currentSpend: BigDecimal,
        val maxAllowedLimit: BigDecimal,
    )
}
