/*
 * Response body that wraps the list of accounts from the remote API.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep

@Keep
data class AccountsResponseApiModel(
    val accounts: List<AccountApiModel>
)
