/*
 * Immutable trio of token, phoneNumber and deviceKey strings, none of them nullable.
 */
package de.lanrovo.remote.models.request

public data class SetNewNumberRequest(
    val token: String,
    val phoneNumber: String,
    val deviceKey: String
)
