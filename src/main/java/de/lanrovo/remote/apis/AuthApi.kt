/*
 * Drives registration. createAccount starts it, and the registrationId path parameter links it to
 * the later code resend, code confirmation and PIN steps. Only the PIN step yields login tokens.
 */
package de.lanrovo.remote.apis

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.request.CreateAccountRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPinRequest
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.LoginTokensRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    /**
     * Returns the raw Retrofit Response, so non-2xx statuses arrive as values rather than errors,
     * and callers must check the status themselves.
     */
    @POST("/api/v1/auth/account")
    fun createAccount(@Body createAccountRequest: CreateAccountRequest): Single<Response<HttpResponse.UserAccount>>

    @POST("/api/v1/auth/account/{registrationId}/resend")
    fun resendCode(@Path("registrationId") registrationId: String): Single<CountdownRemoteModel>

    /**
     * Success carries no body, and a non-2xx status reaches the subscriber as an error.
     */
    @PATCH("/api/v1/auth/account/{registrationId}/code")
    fun sendCode(
        @Path("registrationId") registrationId: String,
        @Body sendCodeRequest: SendCodeRequest
    ): Completable

    @PATCH("/api/v1/auth/account/{registrationId}/pin")
    fun sendPin(
        @Path("registrationId") registrationId: String,
        @Body sendPinRequest: SendPinRequest
    ): Single<LoginTokensRemoteModel>
}
