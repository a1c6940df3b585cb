/*
 * Wraps the installationProcessId string as a single-field immutable value compared by content.
 */
package de.lanrovo.remote.models.request

public data class StartMobileNumberResetRequest(
    val installationProcessId: String,
)
