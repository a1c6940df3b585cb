package de.lanrovo.activitylog.publicapi.navigation

import android.os.Parcelable

import de.lanrovo.activitylog.publicapi.domain.model.ActivityLogFilter

import kotlinx.parcelize.Parcelize

/** Arguments of [ActivityLogPublicTarget.ActivityLog].
 *
 * [Full] opens the unfiltered log.
 * [Filtered] restricts the log to the entries matching an explicit [ActivityLogFilter].
 */
sealed class ActivityLogArgs : Parcelable {

    /**
     * A data object compares equal by type, so an unparcelled Full still equals
     * ActivityLogArgs.Full.
     */
    @Parcelize
    data object Full : ActivityLogArgs()

    @Parcelize
    data class Filtered(val filter: ActivityLogFilter) : ActivityLogArgs()
}
