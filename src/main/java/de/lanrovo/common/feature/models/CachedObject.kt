package de.lanrovo.common.feature.models

/**
 * A model class which allows to store data in memory with an expiry date next to it.
 *
 * @param entry The data payload.
 * @property expiryTime Expiration time in milliseconds from the epoch.
 *
 */
data class CachedObject<T>(
    val entry: T,
    val expiryTime: Long,
)
