/*
 * Same shape as MoneyApiModel, used as the amount inside ScheduledTransferCreateRequest.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class MoneyRequest(
    val value: BigDecimal,
    val currency: Currency
)
