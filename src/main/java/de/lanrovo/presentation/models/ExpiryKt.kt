/*
 * Maps a domain expiry to the presentation kind by comparing its type code with each kind's code.
 * A null or unmatched code falls through to None.
 */
package de.lanrovo.presentation.models

fun de.lanrovo.domain.model.Expiry.mapToExpiry() =
    when(this.type) {
        Expiry.GoodForDay.type -> Expiry.GoodForDay
        Expiry.GoodTilCanceled.type -> Expiry.GoodTilCanceled
        Expiry.EndOfMonth.type -> Expiry.EndOfMonth
        Expiry.GoodForOneYear.type -> Expiry.GoodForOneYear
        // Only a "gtd" code matches, and the domain value becomes the date.
        Expiry.GoodTilDate(this.value).type -> Expiry.GoodTilDate(this.value)
        else -> Expiry.None
    }
