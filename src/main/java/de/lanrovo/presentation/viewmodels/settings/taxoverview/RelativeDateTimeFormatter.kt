/*
 * Turns an epoch-millisecond timestamp into localized relative date-time text.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview

import android.content.Context
import android.text.format.DateUtils
import javax.inject.Inject

class RelativeDateTimeFormatter @Inject constructor(private val context: Context) {
    fun format(time: Long): String {
        // Once a time is more than two days away, an absolute date replaces the relative phrase.
        return DateUtils.getRelativeDateTimeString(context, time, DateUtils.DAY_IN_MILLIS * 2, DateUtils.DAY_IN_MILLIS * 2, 0).toString()
    }
}
