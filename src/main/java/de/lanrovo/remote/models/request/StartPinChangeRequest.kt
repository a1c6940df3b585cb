/*
 * Wraps one required pin string in an immutable value compared by content.
 */
package de.lanrovo.remote.models.request

public data class StartPinChangeRequest(
    val pin: String
)
