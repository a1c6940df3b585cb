/*
 * A contact from the remote API with its recipients; @Keep stops code shrinking from removing it.
 */
package de.lanrovo.payment.v2.transfer.data.remote.model.contacts

import androidx.annotation.Keep

@Keep
data class ContactApiModel(
    val contactId: String,
    val name: String,
    val icon: String,
    val recipients: List<RecipientApiModel>,
)
