/*
 * Tests the registration SMS code view model and its hand-off to the registration PIN view model.
 * The auth repository records every code sent and answers selected codes with a backend error, and
 * the tracking repository records only `trackEvent` calls. The first test types a partial and then
 * a full code, checks that a single send leads to the next screen, and feeds that screen's process
 * id into the PIN view model. The second test makes three codes fail with different errors and
 * checks which of them are reported, that nothing navigates, and that an empty process id is
 * refused.
 */
package de.lanrovo.presentation.viewmodels.smscode

import com.gojuno.koptional.Optional
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.AuthRepository
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.enterpin.RegistrationEnterPinViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeErrorType
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * JUnit builds a new instance per test, so the recorded codes, errors and events start empty in
 * each test.
 */
class RegistrationSmsCodeFlowTest {

    /** Records the codes sent; a code in [errors] is answered with that backend error. */
    private class RecordingAuthRepository : AuthRepository {
        /**
         * Each entry is a (processId, code) pair, in the order the codes were sent.
         */
        val sentCodes = mutableListOf<Pair<String, String>>()
        /**
         * Keyed by code; a code without an entry completes as a successful send.
         */
        val errors = mutableMapOf<String, ResponseErrorType>()

        /**
         * `defer` makes the recording and the error lookup happen on subscription rather than when
         * `sendCode` is called, so errors added after construction still apply.
         */
        override fun sendCode(processId: String, code: String): Completable = Completable.defer {
            sentCodes += processId to code
            // The error is wrapped as a backend error with status 400; for example, "2222" with
            // VALIDATION_CODE_INVALIDATED fails this way.
            errors[code]?.let { Completable.error(BackendErrorException(ResponseError.BackendError(it), 400)) }
                ?: Completable.complete()
        }

        /**
         * Resending always answers a 30 countdown; the members below never emit, so a path that
         * waited on them would stall.
         */
        override fun resendCode(processId: String): Single<Countdown> = Single.just(Countdown(30))
        override fun createAccount(email: String, firstName: String, lastName: String, agreements: String, countryCode: String) =
            Single.never<Optional<de.lanrovo.domain.model.auth.UserAccount>>()
        override fun sendPin(username: String, pin: String, deviceIdentifier: String) =
            Single.never<de.lanrovo.domain.model.auth.AuthTokens>()
        override fun deleteAccount(): Completable = Completable.never()
    }

    private class RecordingTracking : TrackingRepository {
        val events = mutableListOf<TrackingEvent>()
        override fun trackEvent(event: TrackingEvent) { events += event }
        override fun disableAnalytics(disable: Boolean) = Unit
        override fun trackOrder(orderType: de.lanrovo.common.feature.models.OrderType, orderMode: de.lanrovo.common.feature.models.OrderMode, isin: String, instrumentId: Int, totalPrice: java.math.BigDecimal) = Unit
        override fun trackChartRange(historyRange: de.lanrovo.common.feature.domain.model.HistoryRange) = Unit
        override fun trackClickEvent(event: TrackingClickEvent) = Unit
        override fun trackDialogOpen(event: TrackingDialogEvent) = Unit
        override fun trackErrorEvent(event: TrackingErrorEvent) = Unit
        override fun isTrackingEnabled() = true
    }

    private val auth = RecordingAuthRepository()
    private val tracking = RecordingTracking()
    private val smsCode = RegistrationSmsCodeViewModel(
        auth, TrackEventUseCase(tracking), TrackClickEventUseCase(tracking), TrackErrorEventUseCase(tracking)
    )

    @Test
    fun `the code is sent once four digits are typed and its process leads to the PIN, which is then chosen`() {
        smsCode.input.setParameters(SmsCodeViewModelParameters.RegistrationParameters("reg-1", "+4915112345678"))
        val next = smsCode.output.startNextScreen().test()

        smsCode.input.setPinCode("12")
        smsCode.input.setPinCode("1234")

        assertEquals(listOf("reg-1" to "1234"), auth.sentCodes)
        // The success carries the process id with an empty phone number, not the number passed in
        // the parameters.
        next.assertValue(SmsCodeSuccessParameters.ProcessId("reg-1", phoneNumber = ""))

        // The SMS code screen starts the PIN screen with the confirmed process as the registration id.
        val processId = (next.values().single() as SmsCodeSuccessParameters.ProcessId).processId
        val pin = RegistrationEnterPinViewModel(TrackErrorEventUseCase(tracking), TrackEventUseCase(tracking))
        pin.input.setParameters(PinViewModelContract.PinViewModelParameters.RegistrationPinParameters(processId))
        val confirm = pin.output.showNextScreen().test()
        // Digits are added one at a time; after the fourth, the PIN view model emits the PIN as
        // the string "4719" together with the registration id.
        listOf(4, 7, 1, 9).forEach(pin.input::addPinNumber)

        confirm.assertValue(PinViewModelContract.PinSuccessParameters.RegistrationPinConfirmParameters("4719", "reg-1"))
        // Exact order: the confirmation from the SMS step first, then the PIN being set.
        assertEquals(listOf(TrackingEvent.PhonenumberConfirmed, TrackingEvent.PincodeSet), tracking.events)
    }

    @Test
    fun `a wrong code stays on the screen, an invalidated or expired code is reported, a missing process is refused`() {
        smsCode.input.setParameters(SmsCodeViewModelParameters.RegistrationParameters("reg-1", "+4915112345678"))
        auth.errors += mapOf(
            "1111" to ResponseErrorType.VALIDATION_CODE_INVALID,
            "2222" to ResponseErrorType.VALIDATION_CODE_INVALIDATED,
            "3333" to ResponseErrorType.VALIDATION_CODE_GONE,
        )
        // Both outputs are subscribed before the codes are typed, so every emission is caught.
        val errors = smsCode.output.handleError().test()
        val next = smsCode.output.startNextScreen().test()

        // Each four-digit code is sent and answered with its mapped error.
        listOf("1111", "2222", "3333").forEach(smsCode.input::setPinCode)

        // The plain invalid code ("1111") produces no error emission; the invalidated and gone
        // codes are reported in that order.
        errors.assertValues(SmsCodeErrorType.SmsCodeInvalidated, SmsCodeErrorType.SmsCodeGone)
        next.assertNoValues()
        val refused = runCatching {
            smsCode.input.setParameters(SmsCodeViewModelParameters.RegistrationParameters("", "+4915112345678"))
        }
        // `javaClass` equality requires exactly IllegalArgumentException, so a subclass of it
        // would fail this check.
        assertEquals(IllegalArgumentException::class.java, refused.exceptionOrNull()?.javaClass)
    }
}
