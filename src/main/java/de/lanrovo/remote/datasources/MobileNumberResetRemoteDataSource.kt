/*
 * Forwards each step of a mobile number reset to MobileNumberResetApi, wrapping plain arguments in
 * request objects and turning replies into HttpResponse models through the remote mapper
 * functions. The class keeps no state. Each method returns the API's stream with at most one map
 * step, so errors from the API reach callers unchanged.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.MobileNumberResetDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.MobileNumberResetApi
import de.lanrovo.remote.mapper.mapToChangeProcess
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.mapper.maptToResetToken
import de.lanrovo.remote.models.request.SendPukRequest
import de.lanrovo.remote.models.request.SetNewNumberRequest
import de.lanrovo.remote.models.request.StartMobileNumberResetRequest
import de.lanrovo.remote.models.request.ValidateCodeRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MobileNumberResetRemoteDataSource @Inject constructor(
    private val mobileNumberResetApi: MobileNumberResetApi
) : MobileNumberResetDataSource {

    override fun startMobileNumberResetProcess(
        installationProcessId: String
    ): Observable<HttpResponse.ChangeProcess> {
        // Only the installation process id goes into the request body, and the reply becomes
        // HttpResponse.ChangeProcess through mapToChangeProcess.
        return mobileNumberResetApi
            .startProcess(
                StartMobileNumberResetRequest(installationProcessId)
            )
            .map { it.mapToChangeProcess() }
    }

    override fun sendPuk(processId: String, puk: String): Observable<HttpResponse.ResetToken> {
        // The processId is passed as its own argument, while the PUK travels inside
        // SendPukRequest.
        return mobileNumberResetApi
            .sendPuk(
                processId,
                SendPukRequest(puk)
            )
            .map { it.maptToResetToken() }
    }

    override fun setNewNumber(
        processId: String,
        token: String,
        phoneNumber: String,
        deviceKey: String
    ): Observable<HttpResponse.Countdown> {
        // The token, new phone number and device key are sent together in one SetNewNumberRequest,
        // and the reply is mapped with the same mapToCountdown that resendSmsCode uses.
        return mobileNumberResetApi
            .setNewNumber(
                processId,
                SetNewNumberRequest(token, phoneNumber, deviceKey)
            )
            .map { it.mapToCountdown() }
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        // A Single emits exactly one Countdown or an error.
        return mobileNumberResetApi
            .resendSmsCode(processId)
            .map { it.mapToCountdown() }
    }

    override fun validateCode(processId: String, token: String, code: String): Completable {
        // The API's Completable is returned without mapping, so callers learn only success or
        // failure.
        return mobileNumberResetApi
            .validateCode(
                processId,
                ValidateCodeRequest(token, code)
            )
    }
}
