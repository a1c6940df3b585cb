/*
 * Passes each refresh-token operation straight to TokenStorage and adds no logic of its own.
 */
package de.lanrovo.data.repositories.auth

import de.lanrovo.common.core.security.exception.CryptoException
import de.lanrovo.common.repository.TokenRepository
import de.lanrovo.data.managers.TokenStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenRepositoryImpl @Inject constructor(
    private val tokenStorage: TokenStorage
) : TokenRepository {

    @Throws(CryptoException::class)
    override fun setRefreshToken(token: String) = tokenStorage.setRefreshToken(token)

    override fun getRefreshToken() = tokenStorage.getRefreshToken()

    override fun removeRefreshToken() = tokenStorage.removeRefreshToken()

    override fun hasRefreshToken() = tokenStorage.hasRefreshToken()

}
