/*
 * Pairs a country's display name with the URL of its flag image.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry

data class IssuingCountry(
    val countryName: String,
    val flagUrl: String
)
