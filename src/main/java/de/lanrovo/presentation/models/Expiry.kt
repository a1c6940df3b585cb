/*
 * Order expiry kinds tagged by short type codes; None has no code and GoodTilDate also carries an
 * optional date.
 */
package de.lanrovo.presentation.models

sealed class Expiry(val type: String?) {
    object GoodForDay: Expiry("gfd")
    object GoodTilCanceled : Expiry("gtc")
    object GoodForOneYear : Expiry("gfy")
    object EndOfMonth : Expiry("eom")
    data class GoodTilDate(val date: String?) : Expiry("gtd")
    object None : Expiry(null)
}
