/*
 * Short string codes naming order expiry types, shared as compile-time constants.
 */
package de.lanrovo.remote.models.response.order

object ExpiryTypeCodes {
    const val GOOD_FOR_DAY = "gfd"
    const val GOOD_FOR_ONE_YEAR = "gfy"
    const val GOOD_TILL_CANCELED = "gtc"
    const val GOOD_TILL_DATE = "gtd"
    const val END_OF_MONTH = "eom"
}
