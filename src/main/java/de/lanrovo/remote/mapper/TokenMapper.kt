/*
 * Converts session and login token responses into HttpResponse models, turning each token object
 * into a string with toString.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.data.models.SessionToken
import de.lanrovo.remote.models.response.LoginTokensRemoteModel
import de.lanrovo.remote.models.response.SessionTokenRemoteModel

/**
 * A null expiresAt becomes 0. AccountState is wrapped in HttpResponse.AccountState here, while
 * mapToTokens passes it through unwrapped.
 */
fun SessionTokenRemoteModel.mapToHttpSessionToken(): HttpResponse.SessionTokens =
    HttpResponse.SessionTokens(
        sessionToken = SessionToken(
            token = sessionToken.toString(),
            expiresAt = sessionToken.expiresAt?.time ?: 0
        ),
        accountState = HttpResponse.AccountState(accountState),
        jurisdiction = jurisdiction
    )

/**
 * The string form of both tokens comes from the toString of their types.
 */
fun LoginTokensRemoteModel.mapToTokens(): HttpResponse.Tokens =
    HttpResponse.Tokens(
        refreshToken = refreshToken.toString(),
        sessionToken = sessionToken.toString(),
        accountState = accountState,
        jurisdiction = jurisdiction
    )
