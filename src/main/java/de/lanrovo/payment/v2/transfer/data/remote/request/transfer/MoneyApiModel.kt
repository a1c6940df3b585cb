/*
 * Pairs an exact BigDecimal amount with its java.util.Currency for API payloads.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class MoneyApiModel(
    val value: BigDecimal,
    val currency: Currency
)
