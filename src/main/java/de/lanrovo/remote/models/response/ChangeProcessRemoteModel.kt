/*
 * Holds a process id; the PUK flag and the countdown may be null.
 */
package de.lanrovo.remote.models.response

data class ChangeProcessRemoteModel(
    val processId: String,
    val requiresPuk: Boolean?,
    val countdownInSeconds: Int?
)
