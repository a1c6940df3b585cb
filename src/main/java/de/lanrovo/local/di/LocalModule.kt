/*
 * Dagger module that supplies local storage and key-handling services. One Android key store
 * instance, loaded once, is shared by the AES and ECDSA key stores, and one LruCache backs the
 * response message cache. Those four are singletons, while the signer and the Base64 helper are
 * built new for each injection.
 */
package de.lanrovo.local.di

import android.util.LruCache
import dagger.Module
import dagger.Provides
import de.lanrovo.common.core.security.AesKeyStore
import de.lanrovo.common.core.security.DefaultBase64
import de.lanrovo.common.core.security.DefaultSigner
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.common.core.security.Signer
import de.lanrovo.common.core.security.aes.DefaultAesKeyStore
import de.lanrovo.common.core.security.ecdsa.DefaultEcdsaKeyStore
import de.lanrovo.data.managers.ResponseMessageCache
import de.lanrovo.local.managers.DefaultResponseMessageCache
import de.lanrovo.local.models.CachedObject
import java.security.KeyStore
import javax.inject.Singleton

private const val ANDROID_KEY_STORE = "AndroidKeyStore"

@Module
open class LocalModule {

    @Provides
    @Singleton
    fun provideResponseMessageCache(cache: LruCache<String, CachedObject<String>>): ResponseMessageCache =
        DefaultResponseMessageCache(cache)

    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so this number limits how
     * many entries are held, not how many bytes.
     */
    @Provides
    @Singleton
    fun provideResponseMessageLruCache(): LruCache<String, CachedObject<String>> =
        LruCache(8388608)

    @Provides
    @Singleton
    fun provideAesKeyStore(keyStore: KeyStore): AesKeyStore =
        DefaultAesKeyStore(keyStore)

    @Provides
    @Singleton
    fun provideEcdsaKeyStoreManager(base64: DefaultBase64, keyStore: KeyStore): EcdsaKeyStoreManager =
        DefaultEcdsaKeyStore(base64, keyStore)

    @Provides
    fun provideSigner(base64: DefaultBase64): Signer = DefaultSigner(base64)

    @Provides
    fun provideDefaultBase64(): DefaultBase64 = DefaultBase64()

    @Singleton
    @Provides
    fun provideKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply {
        // The Android key store must be loaded before use, and it takes null here because it has
        // no file or password to load from.
        load(null)
    }
}
