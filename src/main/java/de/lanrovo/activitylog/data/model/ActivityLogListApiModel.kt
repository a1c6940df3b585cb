/*
 * Pairs one list of activity log items with the Cursors object that comes with it.
 */
package de.lanrovo.activitylog.data.model

import androidx.annotation.Keep

import de.lanrovo.common.feature.models.Cursors

@Keep
data class ActivityLogListApiModel(
    val items: List<ActivityLogItemApiModel>,
    val cursors: Cursors
)
