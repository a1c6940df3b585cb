/*
 * Immutable pair of code and deviceKey strings, both required and non-null.
 */
package de.lanrovo.remote.models.request

public data class SetNewDeviceRequest(
    val code: String,
    val deviceKey: String
)
