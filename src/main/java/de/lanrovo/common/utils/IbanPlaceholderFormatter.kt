/*
 * Builds an IBAN placeholder from the region's country code plus one X per BBAN character, split
 * into groups of four.
 */
package de.lanrovo.common.utils

import de.lanrovo.common.feature.models.Region

object IbanPlaceholderFormatter {
    fun format(region: Region): String {
        val bbanLength = when (region) {
            Region.DE -> 20
            Region.AT -> 18
            Region.FR -> 25
            else -> 20
        }
        return getIbanPlaceholder(region.rawValue, bbanLength)
    }

    private fun getIbanPlaceholder(countryCode: String, bbanLength: Int): String {
        // For DE, "DE" plus 20 X gives 22 characters, chunked into "DEXX XXXX XXXX XXXX XXXX XX".
        return (countryCode + "X".repeat(bbanLength))
            .chunked(4)
            .joinToString(" ")
    }
}
