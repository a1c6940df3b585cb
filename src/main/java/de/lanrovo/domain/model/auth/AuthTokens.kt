/*
 * Immutable value pairing a refresh and session token with the account's state and jurisdiction.
 */
package de.lanrovo.domain.model.auth

import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.models.Jurisdiction

data class AuthTokens(
    val refreshToken: String,
    val sessionToken: String,
    val accountState: AccountState,
    val jurisdiction: Jurisdiction
)
