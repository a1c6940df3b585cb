/*
 * Describes one country; only areaCode is nullable, the other fields are required.
 */
package de.lanrovo.remote.models.response

data class CountryRemoteModel(
    val name: String,
    val countryCode: String,
    val areaCode: String?,
    val fatcaRelevance: Boolean,
    val eu: Boolean
)
