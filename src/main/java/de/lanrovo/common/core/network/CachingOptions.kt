package de.lanrovo.common.core.network

/**
 * Caching strategy options
 */
sealed class CachingOptions {

    /**
     * No caching at all
     */
    object None : CachingOptions()

    /**
     * Caching strategy bounded by [expiryTime]
     */
    data class Expiring(val expiryTime: Long, val single: Boolean = false) : CachingOptions()

    /**
     * Caching strategy without expiry
     */
    data class NonExpiring(val single: Boolean) : CachingOptions()
}
