/*
 * Holds whether an agreement is accepted, together with its URL string.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep

@Keep
data class CustomerAgreementApiModel(
    val isAccepted: Boolean,
    val url: String
)
