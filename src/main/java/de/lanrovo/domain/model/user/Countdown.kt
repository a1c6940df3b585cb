/*
 * Wraps a single non-null countdown in seconds as an immutable value.
 */
package de.lanrovo.domain.model.user

data class Countdown(
    val countdownInSeconds: Int
)
