/*
 * One recipient of a contact: a raw type string, bank details and a reference-account flag.
 */
package de.lanrovo.payment.v2.transfer.data.remote.model.contacts

import androidx.annotation.Keep

@Keep
data class RecipientApiModel(
    val recipientId: String,
    val type: String,
    val details: RecipientDetailsApiModel,
    val isReferenceAccount: Boolean,
)
