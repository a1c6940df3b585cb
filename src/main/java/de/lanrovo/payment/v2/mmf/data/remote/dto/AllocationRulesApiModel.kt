/*
 * Allocation rules as returned by the remote API: one threshold and a list of positions. Each
 * position names an instrument by id and name and carries its own amount. The threshold and each
 * position amount hold a currency and an exact BigDecimal value.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class AllocationRulesApiModel(
    val positions: List<Position>,
    val threshold: Threshold
) {
    @Keep
    data class Position(
        val amount: Amount,
        val instrumentId: String,
        val name: String
    ) {
        @Keep
        data class Amount(
            val currency: Currency,
            val value: BigDecimal
        )
    }

    @Keep
    data class Threshold(
        val currency: Currency,
        val value: BigDecimal
    )
}
