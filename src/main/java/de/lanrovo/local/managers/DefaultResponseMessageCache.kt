/*
 * Keeps response messages in the shared LruCache, each wrapped together with an absolute expiry
 * time.
 */
package de.lanrovo.local.managers

import android.util.LruCache
import de.lanrovo.data.managers.ResponseMessageCache
import de.lanrovo.local.models.CachedObject
import de.lanrovo.local.models.isExpired
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultResponseMessageCache @Inject constructor(
    private val cache: LruCache<String, CachedObject<String>>,
) : ResponseMessageCache {

    override fun storeResponseMessage(key: String, responseMessage: String, timeToLive: Long) {
        // Expiry is the current time in milliseconds plus timeToLive, so a value of 60000 keeps
        // the entry for one minute.
        cache.put(key, CachedObject(responseMessage, Date().time + timeToLive))
    }

    /**
     * An expired entry returns null but stays in the cache until it is evicted or overwritten.
     */
    override fun getCachedResponseMessage(key: String): String? =
        cache[key]?.takeUnless { it.isExpired }?.entry

    override fun clearCache() = cache.evictAll()
}
