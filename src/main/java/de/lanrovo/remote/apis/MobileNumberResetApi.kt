/*
 * Resets a lost mobile number within one process. startProcess creates the process, and every
 * other call takes its processId as a path parameter: PUK, code validation, new number and SMS
 * resend.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.SendPukRequest
import de.lanrovo.remote.models.request.SetNewNumberRequest
import de.lanrovo.remote.models.request.StartMobileNumberResetRequest
import de.lanrovo.remote.models.request.ValidateCodeRequest
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.ResetTokenRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MobileNumberResetApi {

    @POST("/api/v1/auth/account/reset/mobile")
    fun startProcess(
        @Body startMobileNumberResetRequest: StartMobileNumberResetRequest
    ): Observable<ChangeProcessRemoteModel>

    /**
     * Emits a reset token model after the PUK is accepted, whereas the PUK step of
     * ReferenceAccountChangeApi only completes.
     */
    @POST("/api/v1/auth/account/reset/mobile/{processId}/puk")
    fun sendPuk(
        @Path("processId") processId: String,
        @Body sendPukRequest: SendPukRequest
    ): Observable<ResetTokenRemoteModel>

    @POST("/api/v1/auth/account/reset/mobile/{processId}/code")
    fun validateCode(
        @Path("processId") processId: String,
        @Body validateCodeRequest: ValidateCodeRequest
    ): Completable

    /**
     * Takes a SetNewNumberRequest, while the number step of MobileNumberChangeApi takes a
     * PhoneNumberRequest. Both emit a countdown model.
     */
    @POST("/api/v1/auth/account/reset/mobile/{processId}/number")
    fun setNewNumber(
        @Path("processId") processId: String,
        @Body setNewNumberRequest: SetNewNumberRequest
    ): Observable<CountdownRemoteModel>

    @POST("/api/v1/auth/account/reset/mobile/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
