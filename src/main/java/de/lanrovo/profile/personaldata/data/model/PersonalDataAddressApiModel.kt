/*
 * Postal address with the street number split out as its own string, plus a country code.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class PersonalDataAddressApiModel(
    val street: String,
    val streetNo: String,
    val postalCode: String,
    val city: String,
    val countryCode: String
)
