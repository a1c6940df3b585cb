/*
 * Publishes a live news overview for an instrument by opening a websocket subscription on the
 * overview topic and converting each array of news responses with mapToNewsList. The websocket
 * calls are forwarded to the injected SubscriptionCreator delegate.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.data.mapper.mapToNewsList
import de.lanrovo.data.models.response.NewsResponse
import de.lanrovo.data.models.topic.NeonNewsTopic
import de.lanrovo.domain.model.instrument.NeonNews
import de.lanrovo.domain.repository.instrument.NeonNewsRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeonNewsRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator
) : SubscriptionCreator by delegate, NeonNewsRepository {

    /**
     * A null instrumentId is passed unchanged into the overview topic. The response class must be
     * the array type because each message is decoded as a list of news items.
     */
    override fun neonNewsOverview(instrumentId: String?): Observable<List<NeonNews>> =
        websocketSubscription(
            NeonNewsTopic.Overview(instrumentId),
            Array<NewsResponse.NeonNews>::class.java
        ).mapToNewsList()
}
