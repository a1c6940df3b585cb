/*
 * Pairs a session token, held as an Auth0 JWT object rather than a raw string, with account state
 * and jurisdiction strings.
 */
package de.lanrovo.remote.models.response

import com.auth0.android.jwt.JWT

data class SessionTokenRemoteModel(
    val sessionToken: JWT,
    val accountState: String,
    val jurisdiction: String
)
