/*
 * Carries pin and phoneNumber as required strings; positional calls must put pin first.
 */
package de.lanrovo.remote.models.request

data class LoginRequest(
    val pin: String,
    val phoneNumber: String
)
