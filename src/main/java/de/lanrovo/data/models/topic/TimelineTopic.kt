/*
 * Defines timeline topics as data classes implementing PrivilegedTopic, each defaulting its type
 * to a private TimelineTypes constant.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic

interface TimelineTopic {

    /**
     * The after value defaults to null, so a plain Overview() carries no after value.
     */
    data class Overview(
        val after: String? = null,
        override val type: String = TimelineTypes.TYPE_TIMELINE,
    ) : PrivilegedTopic

    /**
     * Three classes share the timelineDetail type and differ only in carrying id, orderId or
     * savingsPlanId.
     */
    data class TimelineDetail(
        val id: String,
        override val type: String = TimelineTypes.TYPE_TIMELINE_DETAIL,
    ) : PrivilegedTopic

    data class TimelineDetailFromOrder(
        val orderId: String,
        /** Type matches the one from [TimelineDetail] */
        override val type: String = TimelineTypes.TYPE_TIMELINE_DETAIL,
    ) : PrivilegedTopic

    data class TimelineDetailFromSavingsPlans(
        val savingsPlanId: String,
        override val type: String = TimelineTypes.TYPE_TIMELINE_DETAIL,
    ) : PrivilegedTopic

    /**
     * Carries nothing but its type.
     */
    data class TimelineActions(
        override val type: String = TimelineTypes.TYPE_TIMELINE_ACTIONS,
    ) : PrivilegedTopic

    companion object TimelineTypes {
        private const val TYPE_TIMELINE = "timeline"
        private const val TYPE_TIMELINE_DETAIL = "timelineDetail"
        private const val TYPE_TIMELINE_ACTIONS = "timelineActions"
    }
}
