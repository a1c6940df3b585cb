/*
 * Wraps a list of IBAN strings in a single request object.
 */
package de.lanrovo.remote.models.response.settings

import androidx.annotation.Keep

@Keep
data class BankInfoRequestApiModel(
    val ibanList: List<String>,
)
