/*
 * Sealed request hierarchy for recipient details; its one subtype adds an IBAN, and unlike the
 * contact requests, its idempotency key may be null.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.contacts

import androidx.annotation.Keep

@Keep
sealed class RecipientDetailsRequest {

    abstract val name: String

    @Keep
    data class RecipientDetailsIbanRequest(
        override val name: String,
        override val idempotencyKey: String?,
        val iban: String
    ) : RecipientDetailsRequest()

    abstract val idempotencyKey: String?
}
