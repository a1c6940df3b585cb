/*
 * Navigation target that opens the activity log, showing the full unfiltered log unless filtered
 * args are passed.
 */
package de.lanrovo.activitylog.publicapi.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget

import kotlinx.parcelize.Parcelize

sealed class ActivityLogPublicTarget : PublicTarget {

    @Parcelize
    data class ActivityLog(val args: ActivityLogArgs = ActivityLogArgs.Full) :
            ActivityLogPublicTarget()
}
