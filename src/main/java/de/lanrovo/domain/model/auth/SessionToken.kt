/*
 * Session token with account state, like AuthTokens but without refresh token or jurisdiction.
 */
package de.lanrovo.domain.model.auth

import de.lanrovo.common.feature.domain.auth.AccountState

data class SessionToken(
    val sessionToken: String,
    val accountState: AccountState
)
