/*
 * Manages price alarms over the injected SubscriptionCreator: one subscription streams the alarm
 * list, and one-shot requests create or cancel single alarms. Create and cancel return a
 * Completable, so callers learn only whether the request finished or failed.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.data.mapper.mapToPriceAlarmList
import de.lanrovo.data.models.response.PriceAlarmResponse
import de.lanrovo.data.models.topic.PriceAlarmTopic
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceAlarmRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator
) : SubscriptionCreator by delegate, PriceAlarmRepository {
    /**
     * Each message is decoded as an array of overview responses and turned into the domain list by
     * mapToPriceAlarmList.
     */
    override fun getListOfPriceAlarms(): Observable<List<PriceAlarm>> {
        return websocketSubscription(
            PriceAlarmTopic.Overview(),
            Array<PriceAlarmResponse.Overview>::class.java
        ).mapToPriceAlarmList()
    }

    /**
     * No response class is given, so the result carries no payload and the new alarm only shows up
     * through the overview subscription.
     */
    override fun oneShotCreatePriceAlarm(instrumentId: String, price: Float): Completable {
        return websocketOneShot(
            PriceAlarmTopic.Create(
                instrumentId = instrumentId,
                targetPrice = price
            )
        )
    }

    /**
     * Cancellation is addressed by alarm id alone.
     */
    override fun oneShotDeletePriceAlarm(priceAlarmId: String): Completable {
        return websocketOneShot(
            PriceAlarmTopic.Cancel(
                id = priceAlarmId
            )
        )
    }
}
