/*
 * Converts RxJava streams of response arrays into streams of domain lists, one list per emitted
 * array with element order kept, and translates price alarm statuses case by case.
 */
package de.lanrovo.data.mapper

import de.lanrovo.data.models.response.NewsResponse
import de.lanrovo.data.models.response.PriceAlarmResponse
import de.lanrovo.data.models.response.WatchlistResponse
import de.lanrovo.domain.model.instrument.NeonNews
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.model.instrument.PriceAlarmStatus
import de.lanrovo.domain.model.instrument.WatchlistItem

import io.reactivex.rxjava3.core.Observable

/**
 * The outer map runs once per emission and the inner map once per array element; an empty array
 * gives an empty list, and upstream errors pass through unchanged.
 */
fun Observable<Array<NewsResponse.NeonNews>>.mapToNewsList(): Observable<List<NeonNews>> =
    map { result ->
        result.map { model ->
            NeonNews(
                id = model.id,
                provider = model.provider,
                headline = model.headline,
                createdAt = model.createdAt,
                url = model.url,
            )
        }
    }

/**
 * Only status is converted; every other field is copied as is.
 */
fun Observable<Array<PriceAlarmResponse.Overview>>.mapToPriceAlarmList(): Observable<List<PriceAlarm>> =
    map { response ->
        response.map { item ->
            PriceAlarm(
                id = item.id,
                instrumentId = item.instrumentId,
                status = item.status.mapToPriceAlarmStatus(),
                createdPrice = item.createdPrice,
                targetPrice = item.targetPrice,
                createdAt = item.createdAt,
                triggeredAt = item.triggeredAt
            )
        }
    }

/**
 * As a when expression with no else branch, it must cover every status subtype, so adding one to
 * the response type breaks the build until it is mapped here.
 */
fun PriceAlarmResponse.PriceAlarmStatusType.mapToPriceAlarmStatus(): PriceAlarmStatus = when (this) {
    is PriceAlarmResponse.PriceAlarmStatusType.StatusActive -> PriceAlarmStatus.StatusActive
    is PriceAlarmResponse.PriceAlarmStatusType.StatusCanceled -> PriceAlarmStatus.StatusCanceled
    is PriceAlarmResponse.PriceAlarmStatusType.StatusTriggered -> PriceAlarmStatus.StatusTriggered
    is PriceAlarmResponse.PriceAlarmStatusType.Unknown -> PriceAlarmStatus.Unknown
}

fun Observable<Array<WatchlistResponse.WatchlistItem>>.mapToWatchlistItems(): Observable<List<WatchlistItem>> =
    map { entryList ->
        entryList.map { entry -> WatchlistItem(entry.instrumentId, entry.priceAdded) }
    }
