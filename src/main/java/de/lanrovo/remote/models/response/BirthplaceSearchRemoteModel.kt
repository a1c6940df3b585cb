/*
 * Holds one birthplace search result as a city with country code.
 */
package de.lanrovo.remote.models.response

data class BirthplaceSearchRemoteModel(
    val city: String,
    val countryCode: String
)
