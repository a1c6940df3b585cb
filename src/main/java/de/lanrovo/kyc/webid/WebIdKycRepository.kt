/*
 * Implements the KYC repository by combining a backend data source with the WebId SDK. Starting
 * KYC and reading its state go through the data source, and the results are mapped to KycState.
 * Working hours, call address and TAN checks each first verify the action id with the SDK. They
 * then map the returned user action info into domain types, running on the io scheduler.
 */
package de.lanrovo.kyc.webid

import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.data.datasources.user.WebIdDataSource
import de.lanrovo.data.mapper.mapToKycState
import de.lanrovo.domain.model.user.KycState
import de.lanrovo.domain.model.user.KycWorkingHours
import de.lanrovo.domain.model.user.WebIdQueue
import de.lanrovo.domain.model.user.WebIdQueueMessage
import de.lanrovo.domain.model.user.WebIdTanVerification
import de.lanrovo.domain.repository.user.KycRepository
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk
import de.evvono.mobile_app.sdk.domain.EUserActionTanState
import de.evvono.mobile_app.sdk.domain.UserActionInfo
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult
import de.evvono.mobile_app.sdk.domain.VerifyTanResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.OffsetDateTime

class WebIdKycRepository(
    private val webIdDataSource: WebIdDataSource,
    private val webIdSdk: IWebIdMobileAppSdk,
    private val dateFormatter: DateFormatter,
) : KycRepository {

    override fun startKycProcess(): Single<KycState> =
        webIdDataSource.startKycProcess().map {
            it.mapToKycState()
        }

    override fun getKycState(): Single<KycState> =
        webIdDataSource.getKycState().map {
            it.mapToKycState()
        }

    override fun getKycWorkinghours(actionId: String): Single<KycWorkingHours> =
        userActionInfo(actionId).map(::mapToKycWorkingHours).subscribeOn(Schedulers.io())


    /**
     * The start time is the next call-center opening formatted as a short time, or null. The third
     * argument is true when there is no expiration date, and also when video call info is missing.
     * The second argument is always empty.
     */
    private fun mapToKycWorkingHours(userActionInfo: UserActionInfo) : KycWorkingHours =
        userActionInfo.userActionStatus.videoCallInfo?.let {
            val from = it.nextCallcenterOpening?.let {
                it.toJavaOffsetDateTime()?.let {
                    dateFormatter.formatShortTime(it)
                }
            }
            val to = it.expirationDate
            KycWorkingHours(from, "", to == null)
        } ?: KycWorkingHours(null, "", true)

    override fun getKycCallAddress(actionId: String): Single<WebIdQueue> =
        userActionInfo(actionId).map(::mapToWebIdQueue).subscribeOn(Schedulers.io())


    private fun userActionInfo(actionId: String) : Single<UserActionInfo> =
        verifyActionId(actionId).map(VerifyActionIdResult::getUserAction)

    /**
     * The queue holds the SDK call address, or an empty string when there is no video call info.
     * Status 0 and result true are fixed whatever the SDK returns.
     */
    private fun mapToWebIdQueue(userActionInfo: UserActionInfo) : WebIdQueue =
        userActionInfo.userActionStatus.videoCallInfo.let {
            val message = WebIdQueueMessage(
                status = 0,
                queue = it?.callAddress ?: "",
                msgTxt = ""
            )
            WebIdQueue(
                result = true,
                msg = message,
                errType = ""
            )
        }

    /**
     * Any error along the chain, whether from action-id verification, the SDK call or a rejected
     * TAN, becomes a "false" result carrying the error message instead of failing the Single.
     */
    override fun verifyTan(actionId: String, tan: String): Single<WebIdTanVerification> =
        userActionInfo(actionId).flatMap { userActionInfo ->
            Single.fromCallable {
                webIdSdk.verifyTan(userActionInfo, tan)
            }
                .flatMap(verifyTanResult)
        }.onErrorReturn { WebIdTanVerification("false", it.message.toString()) }.subscribeOn(Schedulers.io())

    /**
     * The blocking SDK call is wrapped in fromCallable so it runs on the io scheduler. Every
     * action-id based method calls this, so each request verifies against the SDK again.
     */
    fun verifyActionId(actionId: String): Single<VerifyActionIdResult> =
        Single.fromCallable {
            webIdSdk.verifyActionId(actionId)
        }.subscribeOn(Schedulers.io())

    /**
     * Only SET_AND_VERIFIED counts as success. Any other TAN state raises an error, which
     * verifyTan turns into a "false" result.
     */
    private val verifyTanResult = fun(result: VerifyTanResult): Single<WebIdTanVerification> = when (result.userActionStatus.identTanState) {
        EUserActionTanState.SET_AND_VERIFIED -> Single.just(WebIdTanVerification("success", "success"))
        else -> Single.error(Throwable("WebId tan verification failed"))
    }

    /**
     * Copies each date-time field and the offset, in total seconds, from the threeten type into
     * java.time, so the instant and offset stay the same.
     */
    private fun OffsetDateTime.toJavaOffsetDateTime() : java.time.OffsetDateTime? {
        val orbOffsetDateTime = java.time.OffsetDateTime.of(
            year,
            monthValue,
            dayOfMonth,
            hour,
            minute,
            second,
            nano,
            java.time.ZoneOffset.ofTotalSeconds(offset.totalSeconds)
        )
        return orbOffsetDateTime
    }

}
