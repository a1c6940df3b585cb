/*
 * Holds a list of fee entries plus a separate total entry, each entry carrying an absolute and a
 * relative BigDecimal amount.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OrderFeesApiModel(
    val fees: List<Fee>,
    val total: Fee
) {
    /**
     * The type is nullable, so an entry may come without a FeeType.
     */
    @Keep
    data class Fee(
        val type: FeeType?,
        val absolute: BigDecimal,
        val relative: BigDecimal
    )

    enum class FeeType {
        EXTERNAL_FEE,
        REGISTRATION_FEE,
        TER,
        TOTAL,
        PRODUCT_COST_BUY,
        PRODUCT_COST_HOLD,
        PRODUCT_COST_SELL,
        SAVINGSPLAN_COST,
        FINANCIAL_TRANSACTION_TAX
    }
}
