/*
 * Declares the Retrofit endpoints of the waitinglist backend as RxJava3 streams. Registration by
 * email or Google returns a registration token. An email token can also be exchanged for a
 * registration token. That registration token is then sent as the "token" query parameter when the
 * rank is fetched and when a push token is registered.
 */
package de.lanrovo.waitinglist.api

import de.lanrovo.waitinglist.api.models.PushTokenRequest
import de.lanrovo.waitinglist.api.models.WaitinglistPositionRemoteModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterEmailRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterSocialRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenRemoteModel
import de.lanrovo.waitinglist.api.models.WaitinglistResendEmailRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WaitinglistApi {

    /**
     * This is the only endpoint that is wrapped in Response. A non-2xx status therefore arrives as
     * a value with its code and error body instead of as a stream error, so the caller must check
     * whether it succeeded.
     */
    @POST("/api/v1/waitinglist/register")
    fun registerWithEmail(@Body request: WaitinglistRegisterEmailRequest) : Single<Response<WaitinglistRegistrationTokenRemoteModel>>

    @POST("/api/v1/waitinglist/register-google")
    fun registerWithGoogle(@Body request: WaitinglistRegisterSocialRequest) : Single<WaitinglistRegistrationTokenRemoteModel>

    /**
     * Here the query parameter "token" carries the email token, whereas the rank and push
     * endpoints put the registration token under the same name.
     */
    @GET("/api/v1/waitinglist/token")
    fun getWaitinglistRegistrationToken(@Query(value = "token") emailToken: String) : Single<WaitinglistRegistrationTokenRemoteModel>

    @GET("/api/v1/waitinglist/rank")
    fun getWaitinglistRank(@Query(value = "token") registrationToken: String) : Single<WaitinglistPositionRemoteModel>

    @POST("/api/v1/waitinglist/resend")
    fun resendInviteMail(@Body request: WaitinglistResendEmailRequest) : Completable

    @POST("/api/v1/waitinglist/push")
    fun registerPush(@Query(value = "token") registrationToken: String, @Body request: PushTokenRequest) : Completable

}
