/*
 * Holds a PIN reset's process id, PUK requirement and optional countdown in seconds.
 */
package de.lanrovo.domain.model.auth

data class ResetPin(
    val processId: String,
    val requiresPuk: Boolean,
    val countdownInSeconds: Int?
)
