/*
 * Runs the app's key store code against the AndroidKeyStore type under Robolectric. The first test
 * shows that a vault keeps its values encrypted in shared preferences under an AES key held in the
 * key store. The second shows that an ECDSA key store makes a key pair whose private key signs
 * what its public key verifies. setUp loads a fresh KeyStore before each test, and both tests
 * build their stores on that instance.
 */
package de.lanrovo.common.core.security

import android.app.Application
import android.content.Context
import de.lanrovo.common.core.security.aes.DefaultAesKeyStore
import de.lanrovo.common.core.security.ecdsa.DefaultEcdsaKeyStore
import de.lanrovo.host.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.KeyStore
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyStoreKeysTest {

    private val base64 = DefaultBase64()
    private lateinit var keyStore: KeyStore

    @Before
    fun setUp() {
        // KeyStore.getInstance only finds a type among the registered providers, so the install
        // has to come before the next line.
        AndroidKeyStoreProvider.install()
        // A KeyStore must be loaded before any other call; null means there is no stream to read
        // from.
        keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    @Test
    fun keyVaultKeepsValuesEncryptedUnderTheKeyStoresAesKey() {
        val context = RuntimeEnvironment.getApplication()
        val vault = DefaultKeyVault(context, DefaultAesKeyStore(keyStore), DefaultCrypto(base64))

        vault.setValue("pin", "1234")

        // Reads the raw preference the vault wrote, to show that the plain value is not what is
        // stored.
        val stored = context.getSharedPreferences("lanrovo.key_vault", Context.MODE_PRIVATE).getString("pin", null)
        assertNotEquals("1234", stored)
        assertTrue(keyStore.containsAlias("lanrovo.keystore.vault_key"))
        // a second vault reads it through the key that the key store kept
        assertEquals("1234", DefaultKeyVault(context, DefaultAesKeyStore(keyStore), DefaultCrypto(base64)).getStringValue("pin", null))
    }

    @Test
    fun deviceKeySignsWhatItsPublicKeyVerifies() {
        val alias = "lanrovo.keystore.device_key"
        val keys = DefaultEcdsaKeyStore(base64, keyStore)
        var created = 0
        // The callback counts each call; both calls run it, as the check that created is 2 below
        // expects.
        keys.maybeCreateKeyStoreKeys(alias) { created++ }
        keys.maybeCreateKeyStoreKeys(alias) { created++ }

        val point = base64.decode(keys.getPublicKeyAsX962(alias)!!)
        val signature = DefaultSigner(base64).sign("payload", keys.getPrivateKey(alias), "SHA512withECDSA")!!

        assertEquals(2, created)
        // an uncompressed P-256 point: 0x04, then X and Y
        assertEquals(65, point.size)
        assertEquals(4.toByte(), point[0])
        val verifier = Signature.getInstance("SHA512withECDSA").apply {
            initVerify(keys.getPublicKey(alias))
            update("payload".toByteArray())
        }
        assertTrue(verifier.verify(base64.decode(signature)))
    }
}
