/*
 * Immutable registration id paired with a countdown in seconds that cannot be null.
 */
package de.lanrovo.domain.model.auth

data class UserAccount(
    val registrationId: String,
    val countdownInSeconds: Int
)
