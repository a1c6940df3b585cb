/*
 * Holds one bank's result: a required bank name, plus a bic and logoUrl that may be null.
 */
package de.lanrovo.remote.models.response.settings

import androidx.annotation.Keep

@Keep
data class BankInfoRemoteApiModel(
    val bic: String?,
    val bankName: String,
    val logoUrl: String?,
)
