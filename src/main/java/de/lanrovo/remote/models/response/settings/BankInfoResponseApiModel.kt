/*
 * Wraps a list of BankInfoRemoteApiModel entries in a single response object.
 */
package de.lanrovo.remote.models.response.settings

import androidx.annotation.Keep

@Keep
data class BankInfoResponseApiModel(
    val resultList: List<BankInfoRemoteApiModel>,
)
