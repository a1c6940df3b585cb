/*
 * Response data pairing a process id with a countdown measured in seconds.
 */
package de.lanrovo.remote.models.response

data class ExemptionOrderResultRemoteModel(
    val processId: String,
    val countdownInSeconds: Int
)
