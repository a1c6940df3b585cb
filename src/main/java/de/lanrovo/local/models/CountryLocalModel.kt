/*
 * Local form of a country, in which areaCode is the only optional field.
 */
package de.lanrovo.local.models

data class CountryLocalModel(
    val name: String,
    val countryCode: String,
    val areaCode: String?,
    val fatcaRelevance: Boolean,
    val eu: Boolean
)
