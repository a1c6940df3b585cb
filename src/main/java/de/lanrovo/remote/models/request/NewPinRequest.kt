/*
 * Carries a required pin and a nullable token, which has no default and must be passed explicitly.
 */
package de.lanrovo.remote.models.request

data class NewPinRequest(
    val token: String?,
    val pin: String
)
