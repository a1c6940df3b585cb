/*
 * Order expiry choices; GoodForYear's default date is computed from Date().addDays(360) whenever
 * it is built without an argument.
 */
package de.lanrovo.presentation.viewmodels.trade.entries

import de.lanrovo.common.tooling.kotlinextensions.addDays

import java.util.Date

sealed class OrderExpiry {
    object GoodForDay : OrderExpiry()
    object GoodTillCanceled : OrderExpiry()
    data class GoodForYear(val date: Date = Date().addDays(
        360
    )) : OrderExpiry()
}
