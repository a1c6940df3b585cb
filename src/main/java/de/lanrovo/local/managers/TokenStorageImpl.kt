/*
 * Stores one refresh token in the KeyVault under a single fixed key, so every method here reads or
 * writes that same entry.
 */
package de.lanrovo.local.managers

import de.lanrovo.common.core.security.KeyVault
import de.lanrovo.common.core.security.exception.CryptoException
import de.lanrovo.data.managers.TokenStorage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenStorageImpl @Inject constructor(
    private val keyVault: KeyVault
) : TokenStorage {

    @Throws(CryptoException::class)
    override fun setRefreshToken(token: String) {
        keyVault.setValue("refresh_token", token)
    }

    override fun getRefreshToken(): String? {
        return keyVault.getStringValue("refresh_token", null)
    }

    override fun removeRefreshToken() {
        keyVault.remove("refresh_token")
    }

    override fun hasRefreshToken(): Boolean {
        // Presence is checked by reading the value with a null default, so this agrees with
        // getRefreshToken returning non-null.
        return keyVault.getStringValue("refresh_token", null) != null
    }
}
