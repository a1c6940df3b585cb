/*
 * Top-level extension functions turn PortfolioResponse data into portfolio domain models. The
 * Observable extensions use RxJava map, so each emitted response yields exactly one domain value,
 * and completion passes through unchanged. If a mapping throws, map sends an error downstream.
 * These extensions hand nested lists to List extensions, which keep element count and order.
 * Status mapping works on plain values, not on streams.
 */
package de.lanrovo.data.mapper

import de.lanrovo.data.models.response.PortfolioResponse
import de.lanrovo.domain.model.portfolio.MessageOfTheDay
import de.lanrovo.domain.model.portfolio.MessageOfTheDayAction
import de.lanrovo.domain.model.portfolio.PortfolioCompactOverview
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.model.portfolio.PortfolioOverview
import de.lanrovo.domain.model.portfolio.PortfolioPosition
import de.lanrovo.domain.model.portfolio.PortfolioStatus
import de.lanrovo.domain.model.portfolio.PortfolioStatusType

import io.reactivex.rxjava3.core.Observable

/**
 * netValue is copied, and positions go through mapToPositionList. An empty positions list gives an
 * overview with no positions.
 */
fun Observable<PortfolioResponse.Overview>.mapToPortfolioOverview(): Observable<PortfolioOverview> {
    return this.map {overview ->
        PortfolioOverview(netValue = overview.netValue, positions = overview.positions.mapToPositionList())
    }
}

/**
 * Only positions are carried over, using the compact list mapper.
 */
fun Observable<PortfolioResponse.CompactOverview>.mapToCompactOverview(): Observable<PortfolioCompactOverview> {
    return this.map { compactOverview ->
        PortfolioCompactOverview(positions = compactOverview.positions.mapToCompactPositionList())
    }
}

/**
 * Each compact position keeps instrumentId, netSize and averageBuyIn unchanged.
 */
fun List<PortfolioResponse.CompactPosition>.mapToCompactPositionList(): List<PortfolioCompactPosition> {
    return this.map { compactPosition ->
        PortfolioCompactPosition(
            instrumentId = compactPosition.instrumentId,
            netSize = compactPosition.netSize,
            averageBuyIn = compactPosition.averageBuyIn
        )
    }
}

/**
 * The status type is translated, and firstPortfolioUsage is copied unchanged.
 */
fun PortfolioResponse.PortfolioStatus.mapToPortfolioStatus(): PortfolioStatus {
    return PortfolioStatus(
        status = this.status.mapToPortfolioStatusType(),
        firstPortfolioUsage = this.firstPortfolioUsage
    )
}

/**
 * The is-checks with no else branch require these three response subtypes to cover every case;
 * otherwise the when would not compile.
 */
fun PortfolioResponse.PortfolioStatusType.mapToPortfolioStatusType(): PortfolioStatusType {
    return when (this) {
        is PortfolioResponse.PortfolioStatusType.Creating -> PortfolioStatusType.Creating
        is PortfolioResponse.PortfolioStatusType.Created -> PortfolioStatusType.Created
        is PortfolioResponse.PortfolioStatusType.Unknown -> PortfolioStatusType.Unknown
    }
}
/**
 * Each position copies instrumentId, netSize, netValue and unrealisedAverageCost, with no
 * computation.
 */
fun List<PortfolioResponse.Position>.mapToPositionList(): List<PortfolioPosition> {
    return this.map { position ->
        PortfolioPosition(
            instrumentId = position.instrumentId,
            netSize = position.netSize,
            netValue = position.netValue,
            unrealisedAverageCost = position.unrealisedAverageCost
        )
    }
}

/**
 * The scalar fields are copied, and the actions list is converted by mapToMessageOfTheDayAction.
 */
fun Observable<PortfolioResponse.MessageOfTheDay>.mapToMessageOfTheDay(): Observable<MessageOfTheDay> {
    return this.map { messageOfTheDay ->
        MessageOfTheDay(
            id = messageOfTheDay.id,
            icon = messageOfTheDay.icon,
            text = messageOfTheDay.text,
            title = messageOfTheDay.title,
            actions = messageOfTheDay.actions.mapToMessageOfTheDayAction()
        )
    }
}

/**
 * Despite the singular name, this maps the whole list, one action per element, keeping order.
 */
fun List<PortfolioResponse.MessageOfTheDayAction>.mapToMessageOfTheDayAction(): List<MessageOfTheDayAction> {
    return this.map { messageOfTheDayAction ->
        MessageOfTheDayAction(
            actionText = messageOfTheDayAction.actionText,
            action = messageOfTheDayAction.action
        )
    }
}
