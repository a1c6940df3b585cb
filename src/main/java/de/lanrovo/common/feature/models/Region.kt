package de.lanrovo.common.feature.models

import android.os.Parcelable

import java.util.Locale

import kotlinx.android.parcel.Parcelize

import org.slf4j.LoggerFactory

@Parcelize
data class Region(val rawValue: String) : Parcelable {

    fun countryName(): String {
        // Empty language with rawValue as the country; displayName is that country's name in the
        // default locale.
        return Locale("", rawValue).displayName
    }

    companion object {
        private val logger = LoggerFactory.getLogger(Region::class.java.simpleName)

        val DE = Region("DE")
        val AT = Region("AT")
        val FR = Region("FR")
        val IT = Region("IT")
        val ES = Region("ES")

        val eurozoneRegions: List<Region> = listOf(
            "AT", "BE", "CY", "EE", "FI", "FR", "DE", "GR", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PT", "SK", "SI", "ES"
        ).map(::Region)

        /**
         * union drops duplicates by equality and keeps the eurozone entries first, then the other
         * members in listed order.
         */
        val euMemberRegions = eurozoneRegions.union(
            listOf("BG", "HR", "CZ", "DK", "HU", "PL", "RO", "SE").map(::Region)
        ).toList()

        /**
         * Overseas departments by the mainland region they belong to.
         */
        val overseasRegions: Map<Region, Set<Region>> = mapOf(
            FR to setOf("GF", "GP", "MQ", "RE", "YT").map(::Region).toSet()
        )

        /**
         * Converts countryCode to a Region identifier
         * Attention: the countryCode is uppercased with the default locale.
         *
         * @param countryCode A countryCode -> which will be uppercased and converted to a region
         */
        @Throws(NoSuchElementException::class)
        fun fromCountryCode(countryCode: String): Region {
            val uppercasedCountryCode = countryCode.uppercase(Locale.getDefault())
            // A mismatch is only logged; the uppercased code is still returned, so "de" yields
            // Region("DE").
            if (uppercasedCountryCode != countryCode) {
                logger.error("The following countryCode was not uppercased! '$countryCode'")
            }
            return Region(rawValue = uppercasedCountryCode)
        }
    }
}
