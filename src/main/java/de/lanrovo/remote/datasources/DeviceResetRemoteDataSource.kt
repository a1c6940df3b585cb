/*
 * Carries the device reset steps to the network through DeviceResetApi. Each call wraps its
 * arguments in a request object or passes them as plain values, and maps any response model into
 * the HttpResponse type the data layer expects. resendSmsCode and setNewDevice both take a
 * processId, so a caller needs one before using them.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.DeviceResetDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.DeviceResetApi
import de.lanrovo.remote.models.request.LoginRequest
import de.lanrovo.remote.models.request.SetNewDeviceRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DeviceResetRemoteDataSource @Inject constructor(
    private val deviceResetApi: DeviceResetApi,
) : DeviceResetDataSource {
    override fun startDeviceReset(
        phoneNumber: String,
        pin: String
    ): Observable<HttpResponse.ChangeProcess> {
        // Arguments go to LoginRequest as pin first, then phone number, which is the reverse of
        // this method's parameter order.
        return deviceResetApi
            .startDeviceReset(LoginRequest(pin, phoneNumber))
            .map(DeviceResetStartMapper)
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        return deviceResetApi
            .resendSmsCode(processId)
            .map(DeviceResetResendSmsCodeMapper)
    }

    override fun setNewDevice(processId: String, code: String, deviceKey: String): Completable {
        // There is no mapper here, so the API's Completable is returned as it is and signals only
        // success or error.
        return deviceResetApi.setNewDevice(processId, SetNewDeviceRequest(code, deviceKey))
    }
}
