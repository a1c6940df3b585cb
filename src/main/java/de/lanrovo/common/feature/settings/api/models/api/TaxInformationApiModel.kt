/*
 * Groups six non-null BigDecimal tax amounts: fsa applied, used and remaining, plus loss set-offs
 * for stocks, others and withholding tax.
 */
package de.lanrovo.common.feature.settings.api.models.api

import java.math.BigDecimal

data class TaxInformationApiModel(
    val fsaApplied: BigDecimal,
    val fsaUsed: BigDecimal,
    val fsaRemaining: BigDecimal,
    val lossSetOffStocks: BigDecimal,
    val lossSetOffOthers: BigDecimal,
    val lossSetOffWithholdingTax: BigDecimal,
)
