/*
 * Login result holding refresh and session tokens as JWT objects, plus account state and
 * jurisdiction strings.
 */
package de.lanrovo.remote.models.response

import com.auth0.android.jwt.JWT

data class LoginTokensRemoteModel(
    val refreshToken: JWT,
    val sessionToken: JWT,
    val accountState: String,
    val jurisdiction: String
)
