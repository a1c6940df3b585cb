// Stand-in for the device's key store, the JCA provider "AndroidKeyStore", which Robolectric does not provide. Host
// side: the tests' and the start command's Robolectric setup registers it with AndroidKeyStoreProvider.install(), never
// the app. It keeps real software keys in memory, under the alias of the KeyGenParameterSpec that the app passes: AES
// keys from its KeyGenerator, EC key pairs from its KeyPairGenerator (with a certificate that carries the public key),
// read back through its KeyStore. It does not enforce the spec's purposes, modes or digests.
package de.lanrovo.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreProvider {

    /** The keys, by alias, as the device keeps them across the app's key store instances. */
    private val entries = Collections.synchronizedMap(LinkedHashMap<String, Entry>())

    private class Entry(val key: Key, val certificate: Certificate?, val created: Date = Date())

    /** Registers the provider (again, with an empty store, where a previous sandbox registered it). */
    @JvmStatic
    fun install() {
        entries.clear()
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "Stand-in for the device's key store") {
            init {
                putService(Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null))
                putService(Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name, null, null))
                putService(Service(this, "KeyPairGenerator", "EC", EcGenerator::class.java.name, null, null))
            }
        })
    }

    private fun specOf(params: AlgorithmParameterSpec?) =
        params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = specOf(params)
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is required")

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            val key = KeyGenerator.getInstance("AES").apply { init(if (spec.keySize > 0) spec.keySize else 128) }.generateKey()
            entries[spec.keystoreAlias] = Entry(key, null)
            return key
        }
    }

    class EcGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = specOf(params)
        }

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is required")

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            // The key store's curve names, as the JDK's provider spells them
            val curve = when (val name = (spec.algorithmParameterSpec as? ECGenParameterSpec)?.name?.lowercase()) {
                null -> "secp" + (if (spec.keySize > 0) spec.keySize else 256) + "r1"
                "prime256v1", "p-256" -> "secp256r1"
                "p-224" -> "secp224r1"
                "p-384" -> "secp384r1"
                "p-521" -> "secp521r1"
                else -> name
            }
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec(curve)) }.generateKeyPair()
            entries[spec.keystoreAlias] = Entry(pair.private, PublicKeyCertificate(pair.public))
            return pair
        }
    }

    /** Carries the public key of a key pair, as the key store's self-signed certificate does. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey() = key

        override fun getEncoded(): ByteArray = throw CertificateEncodingException("The stand-in certificate has no encoding")

        override fun verify(key: PublicKey) = throw UnsupportedOperationException()

        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException()

        override fun toString() = "Certificate of $key"
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}

        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()

        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.certificate

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.certificate?.let { arrayOf(it) }

        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.firstOrNull())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases() = Collections.enumeration(entries.keys.toList())

        override fun engineContainsAlias(alias: String) = alias in entries

        override fun engineSize() = entries.size

        override fun engineIsKeyEntry(alias: String) = alias in entries

        override fun engineIsCertificateEntry(alias: String) = false

        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.certificate == cert }?.key
    }
}
