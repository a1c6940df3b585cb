/*
 * Immutable value wrapping the single registrationAccount flag, compared and hashed by value.
 */
package de.lanrovo.remote.models.request

public data class RegistrationAccountRequest(
    val registrationAccount: Boolean
)
