@file:JvmName("CachedObjectKt")

package de.lanrovo.common.feature.models

import java.time.Clock
import java.util.Calendar

/**
 * Convenience Extension on [CachedObject] to determine if a cache has expired.
 *
 * The default implementation makes use of the default time-zone of the device.
 *
 * @return Whether the object has expired or not.
 */
fun <T> CachedObject<out T>.isExpired(): Boolean {
    // Inclusive check: an expiryTime equal to now already counts as expired. Epoch milliseconds do
    // not depend on the time zone.
    return expiryTime <= Calendar.getInstance().timeInMillis
}

/**
 * Convenience Extension on [CachedObject] to determine if a cache has expired.
 *
 * @param clock The clock to be used to retrieve the time
 *
 * @return Whether the object has expired or not.
 */
fun <T> CachedObject<out T>.isExpired(clock: Clock) = expiryTime <= clock.millis()
