/*
 * Pairs a session token string with an expiry value stored as a Long.
 */
package de.lanrovo.data.models

data class SessionToken(val token: String, val expiresAt: Long)
