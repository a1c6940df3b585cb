/*
 * Response model carrying the fsa applied, used and remaining amounts and three loss set-off
 * totals as BigDecimal.
 */
package de.lanrovo.tax.data.model.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TaxInformationApiModel(
    val fsaApplied: BigDecimal,
    val fsaUsed: BigDecimal,
    val fsaRemaining: BigDecimal,
    val lossSetOffStocks: BigDecimal,
    val lossSetOffOthers: BigDecimal,
    val lossSetOffWithholdingTax: BigDecimal,
)
