/*
 * Pairs a required country code with a tin that may be null.
 */
package de.lanrovo.remote.models.request

data class TaxResidencyRequest(
    val tin: String?,
    val countryCode: String
)
