/*
 * Changes the reference account over the v2 routes. A start call without a body returns a change
 * process, and the PUK, SMS code, new account and resend calls take its processId as a path
 * parameter.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.ReferenceAccountRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPukRequest
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import de.lanrovo.remote.models.response.CountdownRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReferenceAccountChangeApi {

    /**
     * Takes no request body, unlike the start calls of the mobile number change and device reset
     * flows.
     */
    @POST("/api/v2/auth/account/change/referenceaccount")
    fun startProcess(): Observable<ChangeProcessRemoteModel>

    /**
     * Unlike the PUK steps of the reset interfaces, this call emits no token and reports only
     * completion or an HTTP error.
     */
    @POST("/api/v2/auth/account/change/referenceaccount/{processId}/puk")
    fun sendPuk(
        @Path("processId") processId: String,
        @Body sendPukRequest: SendPukRequest
    ): Completable

    @POST("/api/v2/auth/account/change/referenceaccount/{processId}/code")
    fun sendSmsCode(
        @Path("processId") processId: String,
        @Body sendCodeRequest: SendCodeRequest
    ): Completable

    @POST("/api/v2/auth/account/change/referenceaccount/{processId}/set")
    fun setNewReferenceAccount(
        @Path("processId") processId: String,
        @Body newReferenceAccountRequest: ReferenceAccountRequest
    ): Completable

    @POST("/api/v2/auth/account/change/referenceaccount/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
