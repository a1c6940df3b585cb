/*
 * Changes the mobile number. Starting with a PUK request creates a change process, and its
 * processId is the path parameter for the SMS code, new number and resend calls.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.PhoneNumberRequest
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

interface MobileNumberChangeApi {

    /**
     * Returns an Observable rather than a Single, and the Retrofit call adapter emits the one
     * response body and then completes.
     */
    @POST("/api/v1/auth/account/change/mobile")
    fun startProcess(
        @Body sendPukRequest: SendPukRequest
    ): Observable<ChangeProcessRemoteModel>

    @POST("/api/v1/auth/account/change/mobile/{processId}/code")
    fun sendSmsCode(
        @Path("processId") processId: String,
        @Body sendCodeRequest: SendCodeRequest
    ): Completable

    /**
     * Submitting the new number emits a countdown model, the same type resendSmsCode returns.
     */
    @POST("/api/v1/auth/account/change/mobile/{processId}/number")
    fun setNewMobileNumber(
        @Path("processId") processId: String,
        @Body setNewNumberRequest: PhoneNumberRequest
    ): Observable<CountdownRemoteModel>

    @POST("/api/v1/auth/account/change/mobile/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
