/*
 * Exposes portfolio data as Rx streams. Each method pairs a PortfolioTopic with the response class
 * its payload is read into, then converts that response into a domain model. Every stream is
 * opened through websocketSubscription, which this class gets by delegating SubscriptionCreator to
 * the injected instance, so no subscription state lives here. Overview, compact overview and
 * message of the day are converted by mapper extensions applied to the whole Observable, while
 * status, cash and aggregate history are converted item by item inside map.
 */
package de.lanrovo.data.repositories.portfolio

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.data.mapper.mapToAggregateHistory
import de.lanrovo.data.mapper.mapToAggregateHistoryRange
import de.lanrovo.data.mapper.mapToCash
import de.lanrovo.data.mapper.mapToCompactOverview
import de.lanrovo.data.mapper.mapToMessageOfTheDay
import de.lanrovo.data.mapper.mapToPortfolioOverview
import de.lanrovo.data.mapper.mapToPortfolioStatus
import de.lanrovo.data.models.response.PortfolioResponse
import de.lanrovo.data.models.topic.PortfolioTopic
import de.lanrovo.domain.model.portfolio.MessageOfTheDay
import de.lanrovo.domain.model.portfolio.PortfolioCompactOverview
import de.lanrovo.domain.model.portfolio.PortfolioOverview
import de.lanrovo.domain.model.portfolio.PortfolioStatus
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.repository.portfolio.PortfolioRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every caller in the injection component shares this instance and its
 * single delegate.
 */
@Singleton
class PortfolioRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator
) : PortfolioRepository, SubscriptionCreator by delegate {

    override fun subscribePortfolioOverview(): Observable<PortfolioOverview> {
        return websocketSubscription(
            PortfolioTopic.Overview(),
            PortfolioResponse.Overview::class.java
        )
            .mapToPortfolioOverview()
    }

    override fun subscribePortfolioCompactOverview(): Observable<PortfolioCompactOverview> {
        return websocketSubscription(
            PortfolioTopic.Compact(),
            PortfolioResponse.CompactOverview::class.java
        )
            .mapToCompactOverview()
    }

    override fun subscribePortfolioStatus(): Observable<PortfolioStatus> {
        return websocketSubscription(
            PortfolioTopic.PortfolioStatus(),
            PortfolioResponse.PortfolioStatus::class.java
        )
            .map { it.mapToPortfolioStatus() }
    }

    override fun subscribeCash(): Observable<List<Cash>> {
        // The payload is read as an array of CommonResponse.Cash, and mapToCash turns each whole
        // array into one List<Cash>, so each emission carries the complete list rather than a
        // single entry.
        return websocketSubscription(
            PortfolioTopic.Cash(),
            Array<CommonResponse.Cash>::class.java
        )
            .map { it.mapToCash() }
    }

    override fun subscribeAggregateHistory(portfolioRange: HistoryRange): Observable<AggregateHistory> {
        // The domain HistoryRange is converted before the topic is built, so each range gets its
        // own topic and its own subscription.
        return websocketSubscription(
            PortfolioTopic.PortfolioAggregateHistory(portfolioRange.mapToAggregateHistoryRange()),
            CommonResponse.AggregateHistory::class.java
        )
            .map { it.mapToAggregateHistory() }
    }

    override fun subscribeMessageOfTheDay(): Observable<MessageOfTheDay> {
        return websocketSubscription(
            PortfolioTopic.MessageOfTheDay(),
            PortfolioResponse.MessageOfTheDay::class.java
        )
            .mapToMessageOfTheDay()
    }
}
