/*
 * Manages an EC signing key pair per alias in the Android Keystore and exposes its private key and
 * a Base64 form of its public key. maybeCreateKeyStoreKeys should run first for an alias, since
 * until a pair exists the key store lookups return null. The public key is taken from the
 * certificate the Keystore keeps with the pair, trimmed to the bare point and encoded with the
 * injected Base64 helper.
 */
package de.lanrovo.common.core.security.ecdsa

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import de.lanrovo.common.core.security.DefaultBase64
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.spec.ECGenParameterSpec

class DefaultEcdsaKeyStore constructor(
    private val base64: DefaultBase64,
    private val keyStore: KeyStore
) : EcdsaKeyStoreManager {

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
    override fun maybeCreateKeyStoreKeys(alias: String, successListener: () -> Unit) {
        if (keyStore.containsAlias(alias)) {
            successListener()
        } else {
            val keyPairGenerator = KeyPairGenerator
                .getInstance(
                    KeyProperties.KEY_ALGORITHM_EC,
                    "AndroidKeyStore"
                )

            val builder = KeyGenParameterSpec
                .Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN
                )
                .setAlgorithmParameterSpec(ECGenParameterSpec("prime256v1"))
                .setDigests(KeyProperties.DIGEST_SHA512)

            keyPairGenerator.initialize(builder.build())
            // The returned pair is not kept here because the provider saves it under the alias,
            // where getPrivateKey and getCertificate find it.
            keyPairGenerator.generateKeyPair()
            successListener()
        }

    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    override fun getPrivateKey(alias: String): PrivateKey? {
        // The safe cast yields null both for an unknown alias and for an entry that is not a
        // private key.
        return keyStore.getKey(alias, null) as? PrivateKey
    }

    @Throws(KeyStoreException::class)
    fun getPublicKey(alias: String): PublicKey? {
        return keyStore.getCertificate(alias)?.publicKey
    }

    /**
     * Returns the public key as a Base64 encoded X9.62 point, see [asX962String]
     */
    override fun getPublicKeyAsX962(alias: String): String? {
        return getPublicKey(alias)?.let {
            asX962String(it)
        }
    }

    /**
     * Drops the first 26 bytes of the encoded key (the SubjectPublicKeyInfo header) so only the
     * X9.62 point remains
     */
    private fun asX962String(key: PublicKey?): String? {
        // The fixed offset matches the P-256 key made above: its 91-byte X.509 encoding minus the
        // 26-byte header leaves the 65-byte uncompressed point; keys on other curves have headers
        // of other lengths.
        return key?.encoded?.copyOfRange(26, key.encoded.size)?.let {
            base64.encode(it)
        }
    }

}
