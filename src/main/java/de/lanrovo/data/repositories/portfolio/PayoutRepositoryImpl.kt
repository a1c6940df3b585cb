/*
 * Handles a payout flow: starting a process for an amount, resending and confirming an SMS code
 * for a process id, and streaming the cash available for payout. The first three calls go to
 * PayoutDataSource and, where they return data, are mapped to domain models. Available cash
 * instead comes from a websocket subscription through the delegated SubscriptionCreator.
 */
package de.lanrovo.data.repositories.portfolio

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.data.datasources.user.PayoutDataSource
import de.lanrovo.data.mapper.mapToCash
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.data.mapper.mapToPayoutProcess
import de.lanrovo.data.models.topic.PayoutTopic
import de.lanrovo.domain.model.portfolio.PayoutProcess
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.profile.PayoutRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayoutRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator,
    private val payoutDataSource: PayoutDataSource,
) : PayoutRepository, SubscriptionCreator by delegate {

    override fun startPayoutProcess(amount: BigDecimal): Single<PayoutProcess> =
        payoutDataSource.startPayoutProcess(amount)
            .map { it.mapToPayoutProcess() }

    override fun resendSmsCode(processId: String): Single<Countdown> =
        payoutDataSource.resendSmsCode(processId)
            .map { it.mapToCountdown() }

    /**
     * The Completable is returned without mapping, so the data source's completion or error
     * reaches the caller unchanged.
     */
    override fun sendSmsCode(processId: String, smsCode: String): Completable =
        payoutDataSource.sendSmsCode(processId, smsCode)

    /**
     * Unlike the single-result calls above, this is a stream. Each emitted array of cash entries
     * is mapped by mapToCash into a new list.
     */
    override fun getAvailableCashForPayout(): Observable<List<Cash>> =
        websocketSubscription(
            topic = PayoutTopic.AvailableCashForPayout(),
            clazz = Array<CommonResponse.Cash>::class.java
        ).map { it.mapToCash() }
}
