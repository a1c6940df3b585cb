/*
 * Copies a country field by field between the HTTP response model and the local model in both
 * directions, so a round trip gives equal values.
 */
package de.lanrovo.local.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.local.models.CountryLocalModel

fun CountryLocalModel.mapToCountry() = HttpResponse.Country(
    name = this.name,
    countryCode = this.countryCode,
    areaCode = this.areaCode,
    fatcaRelevance = this.fatcaRelevance,
    eu = this.eu
)

fun HttpResponse.Country.mapToCountryLocalModel(): CountryLocalModel {
    return CountryLocalModel(
        name = this.name,
        countryCode = this.countryCode,
        areaCode = this.areaCode,
        fatcaRelevance = this.fatcaRelevance,
        eu = this.eu
    )
}
