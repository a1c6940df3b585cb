/*
 * Two request topics that implement PrivilegedTopic, each with a fixed default type string; they
 * are nested in this sealed class but do not extend it.
 */
package de.lanrovo.activitylog.data

import androidx.annotation.Keep

import de.lanrovo.remote.models.request.topic.PrivilegedTopic

sealed class ActivityLogTopic {
    @Keep
    data class Actions(override val type: String = "timelineActionsV2") : PrivilegedTopic

    /**
     * Both after and types default to null, so either can be omitted.
     */
    @Keep
    data class ActivityLog(
        val after: String? = null,
        val types: List<String>? = null,
        override val type: String = "timelineActivityLog"
    ) : PrivilegedTopic
}
