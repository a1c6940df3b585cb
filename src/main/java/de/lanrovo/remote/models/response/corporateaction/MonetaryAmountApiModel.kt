/*
 * Monetary value with an exact BigDecimal amount and a java.util.Currency.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class MonetaryAmountApiModel(
    val amount: BigDecimal,
    val currency: Currency,
)
