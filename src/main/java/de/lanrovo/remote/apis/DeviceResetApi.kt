/*
 * Moves an account to a new device. Starting with login credentials returns a change process, and
 * the later calls are addressed by a processId path parameter.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.LoginRequest
import de.lanrovo.remote.models.request.SetNewDeviceRequest
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import de.lanrovo.remote.models.response.CountdownRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceResetApi {

    @POST("/api/v1/auth/account/reset/device")
    fun startDeviceReset(
        @Body loginRequest: LoginRequest
    ): Observable<ChangeProcessRemoteModel>

    /**
     * Takes the processId of the started reset, and success completes with no response body.
     */
    @POST("/api/v1/auth/account/reset/device/{processId}/key")
    fun setNewDevice(
        @Path("processId") processId: String,
        @Body setNewDeviceRequest: SetNewDeviceRequest
    ): Completable

    /**
     * Resends the SMS code for the same process and emits a countdown model once.
     */
    @POST("/api/v1/auth/account/reset/device/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>

}
