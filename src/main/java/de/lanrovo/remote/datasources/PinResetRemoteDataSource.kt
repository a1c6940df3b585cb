/*
 * Forwards a PIN reset to PinResetApi: it starts by phone number, resends and submits the SMS
 * code, exchanges a PUK for a reset token, and sets the new PIN. Replies that carry data go
 * through the remote mappers into HttpResponse models. Code submission and PIN setting return the
 * API's Completable unchanged.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.auth.PinResetDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.PinResetApi
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.mapper.mapToPinReset
import de.lanrovo.remote.mapper.maptToResetToken
import de.lanrovo.remote.models.request.NewPinRequest
import de.lanrovo.remote.models.request.PhoneNumberRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPukRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PinResetRemoteDataSource @Inject constructor(
    private val pinResetApi: PinResetApi
) : PinResetDataSource {

    override fun startPinResetProcess(
        phoneNumber: String
    ): Observable<HttpResponse.PinReset> {
        // The phone number is the only input here. Later steps take a processId as a separate
        // argument.
        return pinResetApi
            .startProcess(PhoneNumberRequest(phoneNumber))
            .map { it.mapToPinReset() }
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        return pinResetApi
            .resendSmsCode(processId)
            .map { it.mapToCountdown() }
    }

    override fun sendSmsCode(processId: String, smsCode: String): Completable {
        return pinResetApi
            .sendSmsCode(
                processId,
                SendCodeRequest(smsCode)
            )
    }

    override fun sendPuk(processId: String, puk: String): Observable<HttpResponse.ResetToken> {
        return pinResetApi
            .sendPuk(processId, SendPukRequest(puk))
            .map { it.maptToResetToken() }
    }

    override fun setNewPin(processId: String, token: String?, pin: String): Completable {
        // The token is nullable and is placed into NewPinRequest as it is. This method does no
        // null check, so a null token is passed along with the PIN.
        return pinResetApi
            .setNewPin(
                processId,
                NewPinRequest(token, pin)
            )
    }
}
