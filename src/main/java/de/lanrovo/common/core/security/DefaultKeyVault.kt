/*
 * Stores string values in a private SharedPreferences file and encrypts each value with an AES key
 * fetched from AesKeyStore under a fixed alias. Writes run Crypto.encrypt and then putString.
 * Reads fetch the stored ciphertext and decrypt it with the same key. Remove and clear act on the
 * file directly and need no key.
 */
package de.lanrovo.common.core.security

import android.content.Context
import android.content.SharedPreferences

import de.lanrovo.common.core.security.exception.CryptoException

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [KeyVault] using [AesKeyStore]
 * for additional encryption layer
 */
@Singleton
class DefaultKeyVault @Inject constructor(
    private val context: Context,
    private val aesKeyStore: AesKeyStore,
    private val crypto: Crypto
) : KeyVault {

    @Throws(CryptoException::class)
    override fun setValue(key: String, value: String) {
        val secretKey = aesKeyStore.getSecretKey("lanrovo.keystore.vault_key")
        // If the key store returns no key, nothing is written for this entry.
        if (secretKey != null) {
            setSecureValue(key, crypto.encrypt(value, secretKey))
        }
    }

    override fun getStringValue(key: String, defaultValue: String?): String? {
        val encryptedValueForKey = getSecureValue(key)
        if (encryptedValueForKey != null) {
            val secretKey = aesKeyStore.getSecretKey("lanrovo.keystore.vault_key")
            if (secretKey != null) {
                return crypto.decrypt(encryptedValueForKey, secretKey)
            }
        }

        // Reached when nothing is stored for the key, or when no secret key is available to
        // decrypt the stored value.
        return defaultValue
    }

    override fun remove(key: String) {
        getVault().edit().remove(key).apply()
    }

    override fun clear() {
        getVault().edit().clear().apply()
    }

    private fun setSecureValue(key: String, value: String) {
        getVault().edit().putString(key, value).apply()
    }

    private fun getSecureValue(key: String): String? {
        return getVault().getString(key, null)
    }

    /**
     * Each call looks the file up again by name, and MODE_PRIVATE limits access to this app.
     */
    private fun getVault(): SharedPreferences {
        return context.getSharedPreferences(
            "lanrovo.key_vault",
            Context.MODE_PRIVATE
        )
    }
}
