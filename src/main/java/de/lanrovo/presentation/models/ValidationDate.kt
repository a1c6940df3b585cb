/*
 * Holds day, month and year as strings for formatting.
 */
package de.lanrovo.presentation.models

data class ValidationDate(val day: String, val month: String, val year: String) {
    override fun toString(): String {
        // Pads month and day to two digits, e.g. "3" and "7" end in "-03-07"; the year is not
        // padded.
        return "$year-${month.padStart(2, '0')}-${day.padStart(2, '0')}"
    }
}
