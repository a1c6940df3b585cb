/*
 * Wraps the list of to-do items in a single response object.
 */
package de.lanrovo.activitylog.data.model

import androidx.annotation.Keep

@Keep
data class ActivityLogPendingActionsApiModel(
    val items: List<ActivityLogTodoItemApiModel>,
)
