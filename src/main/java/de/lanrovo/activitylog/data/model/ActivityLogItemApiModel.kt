/*
 * Holds one activity log entry: id, title, timestamp and icon are required, while subtitle and
 * action may be null.
 */
package de.lanrovo.activitylog.data.model

import androidx.annotation.Keep

import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class ActivityLogItemApiModel(
    val id: String,
    val title: String,
    val timestamp: String,
    val icon: String,
    val subtitle: String?,
    val action: AttributeAction?
)
