/*
 * Serves timeline data as Rx streams. Each method builds a TimelineTopic from its id, reads the
 * payload into a TimelineResponse type and maps it to a domain model. Streams come from
 * websocketSubscription or websocketOneShot, both supplied by the delegated SubscriptionCreator.
 * Overview and action items are cut to their first emission, while the detail lookups by detail id
 * and savings-plan id keep emitting.
 */
package de.lanrovo.data.repositories.profile

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.data.mapper.mapToTimelineDetail
import de.lanrovo.data.mapper.mapToTimelineEvent
import de.lanrovo.data.mapper.mapToTimelineOverview
import de.lanrovo.data.models.response.TimelineResponse
import de.lanrovo.data.models.topic.TimelineTopic
import de.lanrovo.domain.model.profile.TimelineDetail
import de.lanrovo.domain.model.profile.TimelineEvent
import de.lanrovo.domain.model.profile.TimelineOverview
import de.lanrovo.domain.repository.profile.TimelineRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimelineRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator
) : TimelineRepository, SubscriptionCreator by delegate {

    /**
     * A null timelineId goes into the topic unchanged, and take(1) completes after the first
     * overview.
     */
    override fun timelineOverview(timelineId: String?): Observable<TimelineOverview> {
        return websocketSubscription(
            TimelineTopic.Overview(timelineId),
            TimelineResponse.TimelineOverview::class.java
        )
            .take(1)
            .map { it.mapToTimelineOverview() }
    }

    /**
     * Only elements whose data is a TimelineEvent are kept, so a response without events yields an
     * empty list, not an error.
     */
    override fun timelineActionItems(): Observable<List<TimelineEvent>> {
        return websocketSubscription(
            TimelineTopic.TimelineActions(),
            Array<TimelineResponse.TimelineType>::class.java
        )
            .take(1)
            .map { items ->
                items
                    .map { it.data }
                    .filterIsInstance<TimelineResponse.TimelineEvent>()
                    .map { it.mapToTimelineEvent() }
            }
    }

    override fun timelineDetail(timelineDetailId: String): Observable<TimelineDetail> {
        return websocketSubscription(
            TimelineTopic.TimelineDetail(timelineDetailId),
            TimelineResponse.TimelineDetail::class.java
        )
            .map { it.mapToTimelineDetail() }
    }

    override fun timelineDetailFromOrderId(orderId: String): Observable<TimelineDetail> {
        // This lookup uses websocketOneShot, unlike the other two detail lookups.
        return websocketOneShot(
            TimelineTopic.TimelineDetailFromOrder(orderId),
            TimelineResponse.TimelineDetail::class.java
        )
            .map { it.mapToTimelineDetail() }
    }

    override fun timelineDetailFromSavingsPlanId(savingsPlanId: String): Observable<TimelineDetail> {
        return websocketSubscription(
            TimelineTopic.TimelineDetailFromSavingsPlans(savingsPlanId),
            TimelineResponse.TimelineDetail::class.java
        )
            .map { it.mapToTimelineDetail() }
    }
}
