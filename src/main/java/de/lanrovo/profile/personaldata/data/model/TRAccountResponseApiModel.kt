/*
 * Describes one account entry parsed from a response, with nested holder and payment address, a
 * currency and zoned timestamps.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import java.time.ZonedDateTime
import java.util.Currency

@Keep
data class TRAccountResponseApiModel(
    val id: String,
    val type: String,
    val state: String,
    val currency: Currency,
    val createdAt: ZonedDateTime,
    val activatedAt: ZonedDateTime?,
    val markedAsEligibleForActivationAt: ZonedDateTime?,
    val accountHolder: TRAccountHolderResponseApiModel,
    val paymentAddress: TRAccountPaymentAddress,
)
