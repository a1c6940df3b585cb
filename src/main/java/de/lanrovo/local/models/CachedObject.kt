/*
 * Pairs a value with an absolute expiry time in epoch milliseconds.
 */
package de.lanrovo.local.models

import java.util.Calendar

data class CachedObject<out T>(
    val entry: T,
    val expiryTime: Long
)

val <T> CachedObject<T>.isExpired: Boolean
    get() {
        val now = Calendar.getInstance()
        val expiryCal = now.timeInMillis
        // Expiry is inclusive: an expiryTime equal to the current millis counts as expired.
        return expiryTime <= expiryCal
    }
