package de.lanrovo.pinresetrequired.data.api

import de.lanrovo.accountrecovery.resetpin.data.api.model.StartResetPinApiModel
import de.lanrovo.pinresetrequired.data.api.model.GetProcessIdRequestModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A PIN reset that the backend requires: the token of its notice and the device key start the
 * reset process.
 */
interface PinResetRequiredApi {

    @POST("/api/v2/auth/account/reset/pin/required")
    fun getProcessId(@Body request: GetProcessIdRequestModel): Single<StartResetPinApiModel>
}
