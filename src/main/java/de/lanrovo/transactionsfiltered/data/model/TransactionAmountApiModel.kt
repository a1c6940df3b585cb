/*
 * Money amount made of a BigDecimal value, its fraction digit count and a currency code string.
 */
package de.lanrovo.transactionsfiltered.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TransactionAmountApiModel(
    val value: BigDecimal,
    val fractionDigits: Int,
    val currency: String
)
