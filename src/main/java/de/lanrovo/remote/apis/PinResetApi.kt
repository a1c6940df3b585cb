/*
 * Resets a forgotten PIN. A phone number starts the process and emits a PinResetRemoteModel, and
 * the PUK, SMS code, new PIN and resend calls take a processId path parameter.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.NewPinRequest
import de.lanrovo.remote.models.request.PhoneNumberRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPukRequest
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.PinResetRemoteModel
import de.lanrovo.remote.models.response.ResetTokenRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PinResetApi {

    @POST("/api/v1/auth/account/reset/pin")
    fun startProcess(
        @Body phoneNumberRequest: PhoneNumberRequest
    ): Observable<PinResetRemoteModel>

    /**
     * This is the only call in this interface that emits a reset token model. The other steps
     * complete or return a countdown.
     */
    @POST("/api/v1/auth/account/reset/pin/{processId}/puk")
    fun sendPuk(
        @Path("processId") processId: String,
        @Body sendPukRequest: SendPukRequest
    ): Observable<ResetTokenRemoteModel>

    @POST("/api/v1/auth/account/reset/pin/{processId}/code")
    fun sendSmsCode(
        @Path("processId") processId: String,
        @Body sendCodeRequest: SendCodeRequest
    ): Completable

    /**
     * Setting the PIN completes with no body, so successful completion is the only sign the new
     * PIN was accepted.
     */
    @POST("/api/v1/auth/account/reset/pin/{processId}/set")
    fun setNewPin(
        @Path("processId") processId: String,
        @Body newPinRequest: NewPinRequest
    ): Completable

    @POST("/api/v1/auth/account/reset/pin/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
