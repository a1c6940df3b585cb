/*
 * Bank account details for an IBAN, where the BIC and logo URL may be absent.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class IbanInfoResponseApiModel(
    val iban: String,
    val bic: String?,
    val bankName: String,
    val logoUrl: String?
)
