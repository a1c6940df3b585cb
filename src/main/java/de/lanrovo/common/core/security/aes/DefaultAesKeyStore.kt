/*
 * Supplies an AES key for an alias from the Android Keystore, reusing the stored key when the
 * alias already exists and otherwise generating one inside the Keystore. Generated keys can only
 * encrypt and decrypt with CBC mode and PKCS7 padding, so any cipher using them must be set up the
 * same way.
 */
package de.lanrovo.common.core.security.aes

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import de.lanrovo.common.core.security.AesKeyStore
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class DefaultAesKeyStore constructor(private val keyStore: KeyStore) : AesKeyStore {

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
    override fun getSecretKey(alias: String): SecretKey =
        if (keyStore.containsAlias(alias)) {
            // The key is read with a null password, and the cast throws if the entry under this
            // alias is not a secret key.
            keyStore.getKey(alias, null) as SecretKey
        } else {
            generateSecretKey(alias)
        }

    /**
     * Generating through the AndroidKeyStore provider also stores the key under the alias, so the
     * next getSecretKey call finds it through containsAlias.
     */
    private fun generateSecretKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        val keySpecBuilder = KeyGenParameterSpec
            .Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

        keyGenerator.init(keySpecBuilder.build())
        return keyGenerator.generateKey()
    }
}
