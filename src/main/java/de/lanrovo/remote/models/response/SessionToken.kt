/*
 * Holds a session token string and its expiry as a Long.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class SessionToken(
    val token: String,
    val expiresAt: Long
)
