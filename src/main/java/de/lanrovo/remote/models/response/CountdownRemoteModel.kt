/*
 * Wraps one non-null countdown value in seconds, compared by value.
 */
package de.lanrovo.remote.models.response

data class CountdownRemoteModel(
    val countdownInSeconds: Int
)
