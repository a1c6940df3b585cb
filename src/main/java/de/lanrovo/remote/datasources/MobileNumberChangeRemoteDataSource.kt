/*
 * Drives the mobile number change process over MobileNumberChangeApi.
 * startMobileNumberChangeProcess sends the PUK and yields a change process. setNewMobileNumber and
 * both SMS calls then work on a process id. Each response model is mapped to an HttpResponse type
 * through its own Function object, and sendSmsCode returns the API's Completable without mapping.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.MobileNumberChangeDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.MobileNumberChangeApi
import de.lanrovo.remote.models.request.PhoneNumberRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPukRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MobileNumberChangeRemoteDataSource @Inject constructor(
    private val mobileNumberChangeApi: MobileNumberChangeApi,
) : MobileNumberChangeDataSource {
    override fun startMobileNumberChangeProcess(puk: String): Observable<HttpResponse.ChangeProcess> {
        return mobileNumberChangeApi
            .startProcess(SendPukRequest(puk))
            .map(MobileNumberStartProcessMapper)
    }

    override fun setNewMobileNumber(
        processId: String,
        phoneNumber: String
    ): Observable<HttpResponse.Countdown> {
        // Emits a countdown of the same shape that resendSmsCode yields, but through a separate
        // mapper object.
        return mobileNumberChangeApi
            .setNewMobileNumber(processId, PhoneNumberRequest(phoneNumber))
            .map(MobileNumberSetNewMobileNumberMapper)
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        return mobileNumberChangeApi.resendSmsCode(processId).map(MobileNumberResendSmsCodeMapper)
    }

    /**
     * Wraps the code in SendCodeRequest, and the result only completes or errors with no body to
     * map.
     */
    override fun sendSmsCode(processId: String, code: String): Completable {
        return mobileNumberChangeApi.sendSmsCode(processId, SendCodeRequest(code))
    }
}
