/*
 * Changes the PIN in two calls, first starting the process and then setting the new PIN. Neither
 * call carries a processId path, and both complete without a value.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.PinChangeRequest
import de.lanrovo.remote.models.request.StartPinChangeRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PinChangeApi {

    @POST("/api/v1/auth/account/change/pin")
    fun startProcess(
        @Body startPinChangeRequest: StartPinChangeRequest
    ): Completable

    @POST("/api/v1/auth/account/change/pin/set")
    fun setNewPin(
        @Body pinChangeRequest: PinChangeRequest
    ): Completable
}
