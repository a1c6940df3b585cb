/*
 * Holds an account state as a raw, non-null string value.
 */
package de.lanrovo.remote.models.response

data class AccountStateRemoteModel(
    val accountState: String
)
