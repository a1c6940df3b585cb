/*
 * Formats an address into one line, joining only its non-empty parts so that no stray spaces or
 * commas appear. The country variant builds on the base format, and the street and house number
 * order depends on the region passed in.
 */
package de.lanrovo.common.feature.settings.domain

import de.lanrovo.common.feature.models.Region

data class Address(
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val country: String?,
    val countryCode: Region?,
) {
    fun asFormattedAddress(region: Region): String {
        return buildString {
            // For FR the house number comes first ("12 Rue X"); other regions put the street first
            // ("Main St 12").
            if (region == Region.FR) {
                streetHouseNumberFormatted(houseNo, street)
            } else {
                streetHouseNumberFormatted(street, houseNo)
            }
            // The comma appears only between two non-empty halves: street "", house "", zip
            // "10115", city "Berlin" gives just "10115 Berlin".
            if ((street.isNotEmpty() || houseNo.isNotEmpty()) && (zip.isNotEmpty() || city.isNotEmpty())) {
                append(", ")
            }
            if (zip.isNotEmpty()) append(zip)
            if (zip.isNotEmpty() && city.isNotEmpty()) append(" ")
            if (city.isNotEmpty()) append(city)
        }
    }

    fun asFormattedAddressWithCountry(region: Region): String {
        return buildString {
            append(asFormattedAddress(region))
            if (!country.isNullOrEmpty()) {
                // isNotEmpty checks the text built so far, so an empty base address yields the
                // country alone, with no leading comma.
                if (isNotEmpty()) append(", ")
                append(country)
            }
        }
    }

    private fun StringBuilder.streetHouseNumberFormatted(first: String, second: String) {
        if (first.isNotEmpty()) append(first)
        if (first.isNotEmpty() && second.isNotEmpty()) append(" ")
        if (second.isNotEmpty()) append(second)
    }
}
