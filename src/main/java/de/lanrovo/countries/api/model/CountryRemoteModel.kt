/*
 * Immutable record of one country's name, codes and two boolean flags; areaCode may be null.
 */
package de.lanrovo.countries.api.model

import androidx.annotation.Keep

@Keep
data class CountryRemoteModel(
    val name: String,
    val countryCode: String,
    val areaCode: String?,
    val fatcaRelevance: Boolean,
    val eu: Boolean,
)
