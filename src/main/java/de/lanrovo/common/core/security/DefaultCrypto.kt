/*
 * Encrypts and decrypts strings with AES in CBC mode, and packs the IV and ciphertext into one
 * text value. Encrypt emits the Base64 IV, a ']' separator, then the Base64 ciphertext. Decrypt
 * splits on that separator and reuses the IV, so both sides depend on this layout.
 */
package de.lanrovo.common.core.security

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

class DefaultCrypto @Inject constructor(
    private val base64: DefaultBase64
) : Crypto {

    @Throws(InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    override fun encrypt(data: String, key: Key): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // The cipher picks a fresh IV on init, and it is stored alongside the ciphertext because
        // decryption cannot run without it.
        val iv = cipher.iv

        return base64.encode(
            iv
        ) + "]" + base64.encode(
            cipher.doFinal(data.toByteArray())
        )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decrypt(encryptedData: String, key: Key): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        // Base64 text never contains ']', so the first part is always the IV and the second part
        // is the ciphertext.
        val split = encryptedData.split("]")
        val rawIv = base64.decode(split[0])
        val rawData = base64.decode(split[1])

        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(rawIv))
        val decryptData = cipher.doFinal(rawData)

        return String(decryptData)
    }
}
