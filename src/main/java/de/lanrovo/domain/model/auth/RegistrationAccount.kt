/*
 * Wraps one Boolean flag in a data class compared by value.
 */
package de.lanrovo.domain.model.auth

data class RegistrationAccount(
    val registrationAccount: Boolean
)
