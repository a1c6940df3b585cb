/*
 * Tests a Region's rawValue against a fixed country-code set, and maps any region found in
 * overseasRegions to its key, otherwise to itself.
 */
@file:JvmName("RegionKt")

package de.lanrovo.common.feature.models

fun Region.hasNationalityOnlyNumericTaxId() = this.rawValue in setOf(
    "DE", "AT", "BE", "BG", "CZ", "DK", "EE", "FR", "HR", "HU", "LT", "LU", "LV", "NL", "PL",
    "PT", "RO", "SE", "SI", "SK"
)

fun Region.toMainLand(): Region {
    return Region.overseasRegions.entries.find { it.value.contains(this) }?.key ?: this
}
