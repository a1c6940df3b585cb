/*
 * Pairs an ISIN with its yield to maturity and quotation as exact BigDecimal values.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MaturityApiResponse(
    val isin: String,
    val yieldToMaturity: BigDecimal,
    val quotation: BigDecimal
)
