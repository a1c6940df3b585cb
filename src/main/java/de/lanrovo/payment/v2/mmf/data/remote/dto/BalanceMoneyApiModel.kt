/*
 * A money amount from the remote API, held as an exact BigDecimal value together with its
 * currency.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class BalanceMoneyApiModel(
    val value: BigDecimal,
    val currency: Currency
)
