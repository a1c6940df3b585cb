/*
 * Adapts WaitinglistApi to the WaitinglistDataSource contract. Each method builds the request body
 * from plain parameters, calls one endpoint and, for the Single endpoints, maps the remote model
 * to the API model through the mapper extensions. The Completable calls are passed through
 * unchanged. This class subscribes to nothing and keeps no state, so each request runs only when
 * the caller subscribes, and an error from the stream or the mapper reaches that caller.
 */
package de.lanrovo.waitinglist.api.datasources

import de.lanrovo.waitinglist.api.WaitinglistApi
import de.lanrovo.waitinglist.api.mapper.mapToToken
import de.lanrovo.waitinglist.api.mapper.mapToWaitinglistPosition
import de.lanrovo.waitinglist.api.models.PushTokenRequest
import de.lanrovo.waitinglist.api.models.WaitinglistPositionApiModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterEmailRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterSocialRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenApiModel
import de.lanrovo.waitinglist.api.models.WaitinglistResendEmailRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class WaitinglistRemoteDataSource @Inject constructor(
    private val waitinglistApi: WaitinglistApi,
) : WaitinglistDataSource {

    /**
     * The referral code is nullable and is put into the request unchanged, so any null handling is
     * left to the request serialization.
     */
    override fun registerWithEmail(
        email: String,
        country: String,
        referralCode: String?,
    ): Single<WaitinglistRegistrationTokenApiModel> {
        return waitinglistApi.registerWithEmail(
            WaitinglistRegisterEmailRequest(email, country, referralCode)
        )
            .map { it.mapToToken() }
    }

    override fun registerWithGoogle(
        token: String,
        country: String,
        referralCode: String?,
    ): Single<WaitinglistRegistrationTokenApiModel> {
        return waitinglistApi.registerWithGoogle(
            WaitinglistRegisterSocialRequest(token, country, referralCode)
        )
            .map { it.mapToToken() }
    }

    /**
     * This exchanges the email token from the verification link for the registration token used by
     * getPosition and registerPush.
     */
    override fun getToken(emailToken: String): Single<WaitinglistRegistrationTokenApiModel> {
        return waitinglistApi.getWaitinglistRegistrationToken(emailToken)
            .map { it.mapToToken() }
    }

    override fun getPosition(registrationToken: String): Single<WaitinglistPositionApiModel> {
        return waitinglistApi.getWaitinglistRank(registrationToken)
            .map { it.mapToWaitinglistPosition() }
    }

    override fun resendInviteMail(email: String): Completable {
        return waitinglistApi.resendInviteMail(WaitinglistResendEmailRequest(email))
    }

    /**
     * The two tokens go to different places. The registration token becomes the query parameter,
     * while the push token and the platform form the request body.
     */
    override fun registerPush(registrationToken: String, token: String, platform: String): Completable {
        return waitinglistApi.registerPush(registrationToken, PushTokenRequest(token, platform))
    }
}
