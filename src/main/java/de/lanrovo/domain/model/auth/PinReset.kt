/*
 * Immutable PIN reset data; unlike in UserAccount, its countdown may be null.
 */
package de.lanrovo.domain.model.auth

data class PinReset(
    val processId: String,
    val requiresPuk: Boolean,
    val countdownInSeconds: Int?
)
