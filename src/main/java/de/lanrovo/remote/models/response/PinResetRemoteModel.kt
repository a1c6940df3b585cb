/*
 * Holds a PIN reset process id, a flag for whether a PUK is required, and a countdown in seconds
 * that may be null.
 */
package de.lanrovo.remote.models.response

data class PinResetRemoteModel(
    val processId: String,
    val requiresPuk: Boolean,
    val countdownInSeconds: Int?
)
