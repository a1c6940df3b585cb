/*
 * Holds short string codes, one per expiry type, as compile-time constants.
 */
package de.lanrovo.common.feature.models

object ExpiryTypeCodes {

    const val GOOD_FOR_DAY = "gfd"

    const val GOOD_TILL_CANCELED = "gtc"

    const val GOOD_TILL_DATE = "gtd"

    const val GOOD_FOR_ONE_YEAR = "gfy"

    const val END_OF_MONTH = "eom"
}
