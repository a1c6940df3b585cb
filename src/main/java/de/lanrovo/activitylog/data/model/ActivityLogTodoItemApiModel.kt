/*
 * Describes one to-do entry with the same fields as an activity log item plus a nullable dueDate;
 * @Keep stops shrinkers from removing or renaming the class.
 */
package de.lanrovo.activitylog.data.model

import androidx.annotation.Keep

import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class ActivityLogTodoItemApiModel(
    val id: String,
    val title: String,
    val timestamp: String,
    val icon: String,
    val subtitle: String?,
    val dueDate: String?,
    val action: AttributeAction?
)
