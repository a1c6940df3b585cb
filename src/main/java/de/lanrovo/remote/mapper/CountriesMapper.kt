/*
 * Copies a remote country's name, codes, FATCA relevance and EU flag one-to-one into
 * HttpResponse.Country.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.CountryRemoteModel

fun CountryRemoteModel.mapToCountry() = HttpResponse.Country(
    name = name,
    countryCode = countryCode,
    areaCode = areaCode,
    fatcaRelevance = fatcaRelevance,
    eu = eu
)
