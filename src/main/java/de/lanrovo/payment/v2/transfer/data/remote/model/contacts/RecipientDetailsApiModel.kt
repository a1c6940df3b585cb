/*
 * A recipient's name plus optional IBAN, BIC, bank name and logo, each of which may be null.
 */
package de.lanrovo.payment.v2.transfer.data.remote.model.contacts

import androidx.annotation.Keep

@Keep
data class RecipientDetailsApiModel(
    val name: String,
    val iban: String?,
    val bic: String?,
    val bankName: String?,
    val bankLogo: String?,
)
