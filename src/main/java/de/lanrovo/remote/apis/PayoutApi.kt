/*
 * Runs a payout confirmed by SMS. Starting a payout emits a PayoutProcess, and the code and resend
 * calls are addressed by a processId path parameter.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.PayoutRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.PayoutProcess
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PayoutApi {
    @POST("/api/v1/payout")
    fun startPayoutProcess(
        @Body payoutRequest: PayoutRequest
    ): Single<PayoutProcess>

    /**
     * Completes with no body once the code is accepted, and a rejected code reaches the subscriber
     * as an HTTP error.
     */
    @POST("/api/v1/payout/{processId}/code")
    fun sendSmsCode(
        @Path("processId") processId: String,
        @Body sendCodeRequest: SendCodeRequest
    ):Completable

    @POST("/api/v1/payout/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
