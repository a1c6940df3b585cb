package de.lanrovo.remote.models.request.topic

/**
 * All topics related to the timeline
 */
interface TimelineTopic {
    /**
     * Request identifiers for specific topics
     */
    companion object TimelineTypes {
        /**
         * Both timeline topics are privileged, so they need an authorized user.
         */
        private const val TYPE_TIMELINE = "timeline"

        private const val TYPE_TIMELINE_ACTIONS = "timelineActions"
    }

    /**
     * Timeline entries, optionally starting [after] the given cursor
     */
    data class Overview(
        val after: String? = null,
        override val type: String = TimelineTypes.TYPE_TIMELINE
    ) : PrivilegedTopic

    /**
     * All timeline actions
     */
    data class TimelineActions(
        override val type: String = TimelineTypes.TYPE_TIMELINE_ACTIONS
    ) : PrivilegedTopic
}
