/*
 * Immutable request carrying a recipient's name, IBAN and a required idempotency key.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.contacts

import androidx.annotation.Keep

@Keep
data class UpdateRecipientRequest(
    val name: String,
    val iban: String,
    val idempotencyKey: String
)
