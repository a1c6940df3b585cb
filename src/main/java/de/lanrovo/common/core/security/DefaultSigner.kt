/*
 * Signs messages with a private key using the named Signature algorithm and returns the signature
 * as Base64 text. The String overload converts the message to UTF-8 bytes and delegates.
 */
package de.lanrovo.common.core.security

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException

import javax.inject.Inject

class DefaultSigner @Inject constructor(
    private val base64: DefaultBase64
) : Signer {

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
    override fun sign(message: String, key: PrivateKey?, signatureName: String): String? {
        return sign(message.toByteArray(), key, signatureName)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
    fun sign(message: ByteArray, key: PrivateKey?, signatureName: String): String? {
        // A missing key yields null rather than an exception, so callers must handle a null
        // signature.
        if (key == null) return null

        return Signature.getInstance(signatureName).run {
            initSign(key)
            update(message)
            base64.encode(sign())
        }
    }
}
