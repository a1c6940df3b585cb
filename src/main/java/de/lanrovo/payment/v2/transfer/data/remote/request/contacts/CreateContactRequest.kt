/*
 * Immutable request carrying a contact name and a required idempotency key.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.contacts

import androidx.annotation.Keep

@Keep
data class CreateContactRequest(
    val name: String,
    val idempotencyKey:String
)
