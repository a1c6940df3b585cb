/*
 * Pairs a required pin string with a registrationToken that may be null.
 */
package de.lanrovo.remote.models.request

public data class SendPinRequest(
    val pin: String,
    val registrationToken: String?
)
