/*
 * Immutable value carrying one countryCode string, with no format checking done here.
 */
package de.lanrovo.remote.models.request

public data class SendCitizenshipsRequest(
    val countryCode: String
)
