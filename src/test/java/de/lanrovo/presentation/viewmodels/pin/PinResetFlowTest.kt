/*
 * Chains four reset view models the way the screens hand values on, feeding each one's output into
 * the next one's input by hand. Underneath are the real PinResetRepositoryImpl and data source and
 * a fake PinResetApi that records every call. Tracking goes to a proxy that returns null for each
 * call. The final assertion checks the whole sequence of API calls: the SMS code, then the PUK in
 * upper case, then the new PIN with the token that the PUK returned.
 */
package de.lanrovo.presentation.viewmodels.pin

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.data.repositories.auth.PinResetRepositoryImpl
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters
import de.lanrovo.presentation.viewmodels.pin.enterpin.ResetEnterPinViewModel
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ResetPinConfirmViewModel
import de.lanrovo.presentation.viewmodels.puk.PinResetPukViewModel
import de.lanrovo.presentation.viewmodels.smscode.PinResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import de.lanrovo.remote.apis.PinResetApi
import de.lanrovo.remote.datasources.PinResetRemoteDataSource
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
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The forgotten PIN's reset as ResetPinActivity's screens hand it on: the SMS code, the PUK that the start asked for,
 * the new PIN and its confirmation, through the PIN reset repository and its data source to the API.
 */
class PinResetFlowTest {

    /**
     * Each API call as one line, recorded when its Rx source runs.
     */
    private val calls = mutableListOf<String>()
    private val api = object : PinResetApi {
        // The start and resend endpoints never emit; the test begins after the start, with process
        // id reset-1.
        override fun startProcess(phoneNumberRequest: PhoneNumberRequest) = Observable.never<PinResetRemoteModel>()
        override fun sendSmsCode(processId: String, sendCodeRequest: SendCodeRequest) =
            Completable.fromAction { calls += "code $processId ${sendCodeRequest.code}" }
        // The PUK call returns token-9, the reset token that the new PIN must be set with.
        override fun sendPuk(processId: String, sendPukRequest: SendPukRequest) =
            Observable.fromCallable { calls += "puk $processId ${sendPukRequest.puk}"; ResetTokenRemoteModel("token-9") }
        override fun setNewPin(processId: String, newPinRequest: NewPinRequest) =
            Completable.fromAction { calls += "set $processId ${newPinRequest.token} ${newPinRequest.pin}" }
        override fun resendSmsCode(processId: String) = Single.never<CountdownRemoteModel>()
    }
    private val repository = PinResetRepositoryImpl(PinResetRemoteDataSource(api))
    /**
     * One proxy serves every tracking use case, and every call returns null.
     */
    private val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingRepository::class.java)) { _, _, _ -> null }
        as TrackingRepository
    private val phone = "+4915112345678"

    @Test
    fun `the SMS code and the PUK give the token with which the confirmed new PIN is set`() {
        val smsCode = PinResetSmsCodeViewModel(repository, TrackClickEventUseCase(tracking), TrackErrorEventUseCase(tracking))
        // pukRequired true makes the code screen lead on to the PUK screen, and the flag is
        // carried into the emitted parameters.
        smsCode.input.setParameters(SmsCodeViewModelParameters.PinResetResetParameters(phone, "reset-1", pukRequired = true))
        // Subscribed before the code is entered, so the emission on entry is caught.
        val toPuk = smsCode.output.startNextScreen().test()
        // A four digit code is sent at once, and the ProcessId parameters follow with the same
        // number.
        smsCode.input.setPinCode("4821")
        toPuk.assertValue(SmsCodeSuccessParameters.ProcessId("reset-1", pukRequired = true, phoneNumber = phone))

        // The PUK screen gets the process and number as its arguments; only a whole (six character) PUK is sent.
        val puk = PinResetPukViewModel(repository, TrackErrorEventUseCase(tracking))
        puk.input.processId = "reset-1"
        puk.input.phoneNumber = phone
        val toPin = puk.output.showPinScreen().test()
        // Five characters send nothing.
        puk.input.setPinCode("ab12c")
        // The sixth character sends the PUK, upper-cased to AB12CD as the call list shows, and the
        // returned token is emitted.
        puk.input.setPinCode("ab12cd")
        toPin.assertValue("token-9")

        val enterPin = ResetEnterPinViewModel(TrackErrorEventUseCase(tracking))
        // The token emitted by the PUK screen is passed on.
        enterPin.input.setParameters(PinViewModelParameters.ResetPinParameters("reset-1", toPin.values().single(), phone))
        val toConfirm = enterPin.output.showNextScreen().test()
        // Four digits end PIN entry and emit the confirm parameters with the PIN, process, token
        // and number.
        listOf(5, 2, 9, 6).forEach(enterPin.input::addPinNumber)
        toConfirm.assertValue(PinSuccessParameters.ResetPinConfirmParameters("5296", "reset-1", "token-9", phone))

        // A confirmation that differs sets nothing; the matching one sets the PIN and leads to the success screen.
        val confirm = ResetPinConfirmViewModel(repository, TrackErrorEventUseCase(tracking))
        confirm.input.setParameters(PinViewModelParameters.ResetPinConfirmParameters("reset-1", "5296", "token-9", phone))
        val done = confirm.output.showNextScreen().test()
        // The fourth digit compares 5297 and rejects it. The entry is kept, so deleting one digit
        // leaves 529, and adding 6 gives the matching 5296.
        listOf(5, 2, 9, 7).forEach(confirm.input::addPinNumber)
        confirm.input.deleteLastPinNumber()
        confirm.input.addPinNumber(6)
        done.assertValue(PinSuccessParameters.ResetPinSuccessParameters(phone))

        // Exactly three calls are made: one for the code, one for the PUK (the five character
        // entry sent none), and one that sets the matching PIN.
        assertEquals(listOf("code reset-1 4821", "puk reset-1 AB12CD", "set reset-1 token-9 5296"), calls)
    }
}
