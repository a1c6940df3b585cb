/*
 * Drives a pin and biometric lock screen: input methods push pin digits, taps and biometric
 * results into subjects, and the init block wires these into login, pin reset and device reset
 * requests. Each request stream emits Loading, then Success or Failure, into its own
 * BehaviorSubject. Output streams are derived from those states: error dialogs, navigation, a
 * merged loading flag, the visual pin state and a back-off lock. Each bind call pairs a source
 * stream with the subject it feeds, so the wiring is set up once at construction. Pin login fires
 * only when the fourth digit arrives, and a SIGNATURE_INVALID failure routes the user toward an
 * installation reset instead of an error dialog.
 */
package de.lanrovo.presentation.viewmodels.lockscreen

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.domain.interactor.user.LoginUseCase
import de.lanrovo.domain.model.auth.PinReset
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.repository.auth.DeviceResetRepository
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.InstallationResetParameters
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.InstallationResetReturnParameters
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.LockScreenPinState
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.NextScreenType
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.PinResetReturnParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

/**
 * When isUnlockOnly is true, every successful login leads to NextScreenType.UnlockOnly, whatever
 * account state the login returns.
 */
class LockScreenViewModel(
    private val isUnlockOnly: Boolean,
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val pinResetRepository: PinResetRepository,
    private val deviceResetRepository: DeviceResetRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    shouldPromptForBiometricsUseCase: ShouldPromptForBiometricsUseCase,
) : BaseViewModel(),
    LockScreenViewModelContract,
    LockScreenViewModelContract.Input,
    LockScreenViewModelContract.Output {

    /**
     * Both input and output return this same instance, so callers of either half of the contract
     * reach the same subjects.
     */
    override val input get() = this
    override val output get() = this

    /**
     * Set from outside before a pin is entered; the pin login, the pin reset request and the
     * signature-invalid parameters all read its value at the moment they run.
     */
    override var phoneNumber: String = ""

    /**
     * Plain copy of the pin being typed, holding zero to four digits; every change to it is
     * followed by pushing the new value into currentPinSubject.
     */
    private var currentPin: String = ""

    /**
     * The empty default gives the pin-state combineLatest a length of 0 right away, so the screen
     * has a state before any digit is typed.
     */
    private val currentPinSubject = BehaviorSubject.createDefault("")
    private val biometricsSuccessInput = PublishSubject.create<Unit>()
    private val forgotPinActionInput = PublishSubject.create<Unit>()
    private val startInstallationResetProcessInput =
        PublishSubject.create<InstallationResetParameters>()
    private val startPinResetProcessInput = PublishSubject.create<String>()
    private val closeScreenInput = PublishSubject.create<Unit>()

    private val biometricFailureOutput: BehaviorSubject<Consumable<ErrorDialogType>> =
        BehaviorSubject.create()
    private val showPinLoginInfoOutput: BehaviorSubject<Consumable<Unit>> = BehaviorSubject.create()
    /**
     * The biometrics decision is evaluated once, when the view model is constructed, and replayed
     * to each subscriber.
     */
    private val showBiometricsPromptOutput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(shouldPromptForBiometricsUseCase())
    private val startInstallationResetOutput:
        BehaviorSubject<Consumable<InstallationResetReturnParameters>> =
        BehaviorSubject.create()
    private val startPinResetOutput:
        BehaviorSubject<Consumable<PinResetReturnParameters>> =
        BehaviorSubject.create()
    private val loadingRequestOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val showErrorDialogOutput: BehaviorSubject<Consumable<ErrorDialogType>> =
        BehaviorSubject.create()
    private val wrongPinEntryOutput: BehaviorSubject<Consumable<Boolean>> = BehaviorSubject.create()
    private val pinStateOutput: BehaviorSubject<LockScreenPinState> = BehaviorSubject.create()
    private val showNextScreenOutput:
        BehaviorSubject<Consumable<NextScreenType>> =
        BehaviorSubject.create()
    /**
     * An empty Optional means no lock; a present value carries the negated wait time in seconds
     * from a TOO_MANY_REQUESTS error.
     */
    private val backOffLockOutput: BehaviorSubject<Optional<Int>> = BehaviorSubject.create()
    private val signatureInvalidOutput:
        BehaviorSubject<Consumable<InstallationResetParameters>> =
        BehaviorSubject.create()

    init {
        // Collects Loading, Success and Failure states of pin logins; several outputs below branch
        // off this one subject.
        val pinLoginRequestStateSubject:
            BehaviorSubject<RequestState<AccountState>> =
            BehaviorSubject.create()

        // Only a complete four-digit pin starts a login, and switchMap drops an earlier login
        // still in flight when a new four-digit value arrives.
        bind(
            currentPinSubject
                .filter { it.length == 4 }
                .switchMap { login(it) },
            pinLoginRequestStateSubject
        )

        // phoneNumber and currentPin are read when the error arrives, so the new-device dialog
        // gets the pin that was just rejected.
        bind(
            pinLoginRequestStateSubject
                .isError()
                .filter { it.errorCode == ResponseErrorType.SIGNATURE_INVALID }
                .map { InstallationResetParameters(phoneNumber, currentPin).asConsumable() },
            signatureInvalidOutput
        )

        val biometricLoginRequestStateSubject:
            BehaviorSubject<RequestState<AccountState>> =
            BehaviorSubject.create()
        bind(
            biometricsSuccessInput
                .switchMap { loginWithExistingCredentials() },
            biometricLoginRequestStateSubject
        )

        // replayingShare lets the two branches below share one upstream subscription and replays
        // the last mapped error to later subscribers.
        val biometricFailure =
            biometricLoginRequestStateSubject.isError().map { it.toErrorDialogType() }.replayingShare()

        // A biometric login that ends in an authentication error shows the pin-login info instead
        // of a failure dialog.
        bind(
            biometricFailure.filter { it.isAuthenticationError() }.map { Consumable(Unit) },
            showPinLoginInfoOutput
        )

        bind(
            biometricFailure.filter { !it.isAuthenticationError() }.map { it.asConsumable() },
            biometricFailureOutput
        )

        val startInstallationResetProcessRequestStateSubject:
            BehaviorSubject<RequestState<InstallationResetReturnParameters>> =
            BehaviorSubject.create()

        // Each request to reset the installation starts a device reset with the phone number and
        // pin it carries; a newer request cancels an older one through switchMap.
        bind(
            startInstallationResetProcessInput
                .switchMap { startDeviceReset(it.phoneNumber, it.pin) },
            startInstallationResetProcessRequestStateSubject
        )

        bind(
            startInstallationResetProcessRequestStateSubject
                .isSuccess()
                .map { it.asConsumable() },
            startInstallationResetOutput
        )

        val startPinResetProcessRequestStateSubject:
            BehaviorSubject<RequestState<PinResetReturnParameters>> =
            BehaviorSubject.create()

        bind(
            startPinResetProcessInput
                .switchMap { resetPin(it) },
            startPinResetProcessRequestStateSubject
        )

        bind(
            startPinResetProcessRequestStateSubject
                .isSuccess()
                .map { it.asConsumable() },
            startPinResetOutput
        )

        // isLoading maps every state, so each request emits true on Loading and false on Success
        // or Failure; distinctUntilChanged drops repeats and the initial false hides the progress
        // bar before any request.
        bind(
            Observable.merge(
                pinLoginRequestStateSubject.isLoading(),
                biometricLoginRequestStateSubject.isLoading(),
                startInstallationResetProcessRequestStateSubject.isLoading(),
                startPinResetProcessRequestStateSubject.isLoading()
            )
                .distinctUntilChanged()
                .startWithItem(false),
            loadingRequestOutput
        )

        // Pin login errors that have their own handling on this screen get no error dialog
        bind(
            Observable.merge(
                pinLoginRequestStateSubject.isError()
                    .filter {
                        // Each excluded type is handled elsewhere: AUTHENTICATION_ERROR and
                        // PIN_INVALID by wrongPinEntryOutput, SIGNATURE_INVALID by the new-device
                        // dialog, TOO_MANY_REQUESTS by the back-off lock; pin reset and
                        // installation reset errors pass unfiltered.
                        it.errorCode !in listOf(
                            ResponseErrorType.AUTHENTICATION_ERROR,
                            ResponseErrorType.PIN_INVALID,
                            ResponseErrorType.SIGNATURE_INVALID,
                            ResponseErrorType.TOO_MANY_REQUESTS
                        )
                    },
                startPinResetProcessRequestStateSubject.isError(),
                startInstallationResetProcessRequestStateSubject.isError()
            )
                .map { it.toErrorDialogType() }
                .trackErrorEvent(trackErrorEventUseCase::invoke)
                .map { it.asConsumable() },
            showErrorDialogOutput
        )

        // startWithItem(Optional.empty()) lets combineLatest emit on pin length alone before the
        // first login, since it waits for a value from both sources.
        bind(
            Observable.combineLatest(
                pinLoginRequestStateSubject
                    .map { Optional.of(it) }
                    .startWithItem(Optional.empty()),
                currentPinSubject.map { it.length },
                BiFunction<Optional<RequestState<AccountState>>, Int, LockScreenPinState> { loginState, pinLength ->
                    when {
                        // Below four digits the login result is ignored, e.g. length 2 gives
                        // Normal(2); at four digits Success or Failure picks the state, while
                        // Loading keeps Normal(4).
                        pinLength < 4 -> LockScreenPinState.Normal(pinLength)
                        else -> when (loginState.get()) {
                            is RequestState.Success -> LockScreenPinState.Success
                            is RequestState.Failure -> LockScreenPinState.Failure
                            else -> LockScreenPinState.Normal(pinLength)
                        }
                    }
                }
            ),
            pinStateOutput
        )

        // Emits true only for AUTHENTICATION_ERROR and PIN_INVALID and false for every other pin
        // login error.
        bind(
            pinLoginRequestStateSubject.isError().map {
                it.errorCode == ResponseErrorType.AUTHENTICATION_ERROR ||
                    it.errorCode == ResponseErrorType.PIN_INVALID
            }.map { it.asConsumable() },
            wrongPinEntryOutput
        )

        // Pin and biometric logins lead to the same navigation, with the target chosen by
        // mapToNextScreenType.
        bind(
            Observable.merge(
                pinLoginRequestStateSubject.isSuccess(),
                biometricLoginRequestStateSubject.isSuccess()
            )
                .map { mapToNextScreenType(it) }
                .map { it.asConsumable() },
            showNextScreenOutput
        )

        // A missing meta or a wait of 0 seconds emits nothing; e.g. nextAttemptInSeconds 30
        // becomes Optional.of(-30).
        bind(
            pinLoginRequestStateSubject.isError()
                .filter { it.errorCode == ResponseErrorType.TOO_MANY_REQUESTS }
                .map { it.meta?.nextAttemptInSeconds ?: 0 }
                .filter { it > 0 }
                .map { -it }
                .map { Optional.of(it) },
            backOffLockOutput
        )

        // Any new pin input lifts the back-off lock
        bind(
            currentPinSubject.filter { it.isNotEmpty() }.map {
                // clearPin sends an empty pin, which this filter drops, so clearing alone keeps
                // the lock; repeated empties are collapsed by distinctUntilChanged in backoffLock.
                Optional.empty<Int>()
            },
            backOffLockOutput
        )
    }

    /**
     * Digits beyond the fourth are ignored; pinNumber is appended in decimal form, so "12" plus 3
     * becomes "123", and a value above 9 would add more than one character.
     */
    override fun addPinNumber(pinNumber: Int) {
        if (currentPin.length < 4) {
            currentPin += pinNumber
            currentPinSubject.onNext(currentPin)
        }
    }

    /**
     * Does nothing on an empty pin; otherwise drops one character and republishes, which takes the
     * length below four so no login fires.
     */
    override fun deleteLastPinNumber() {
        if (currentPin.isNotEmpty()) {
            currentPin = currentPin.substring(0, currentPin.length - 1)
            currentPinSubject.onNext(currentPin)
        }
    }

    override fun forgotPinAction() {
        forgotPinActionInput.onNext(Unit)
    }

    /**
     * Always emits, even if the pin is already empty, so the pin state returns to Normal(0).
     */
    override fun clearPin() {
        currentPin = ""
        currentPinSubject.onNext(currentPin)
    }

    /**
     * Uses the phoneNumber property, unlike startInstallationResetProcess, which takes both values
     * as arguments.
     */
    override fun startPinReset() {
        startPinResetProcessInput.onNext(phoneNumber)
    }

    /**
     * The phone number and pin typically come from the InstallationResetParameters emitted by
     * showNewDeviceDialog.
     */
    override fun startInstallationResetProcess(phoneNumber: String, pin: String) {
        startInstallationResetProcessInput.onNext(InstallationResetParameters(phoneNumber, pin))
    }

    override fun handleBackPressClick() {
        closeScreenInput.onNext(Unit)
    }

    override fun biometricsSuccess() {
        biometricsSuccessInput.onNext(Unit)
    }

    override fun pinState(): Observable<LockScreenPinState> = pinStateOutput

    override fun progressBarIsVisible(): Observable<Boolean> = loadingRequestOutput

    override fun showErrorDialog(): Observable<Consumable<ErrorDialogType>> = showErrorDialogOutput

    override fun showNextScreen(): Observable<Consumable<NextScreenType>> = showNextScreenOutput

    /**
     * Emits straight from the input subject, with no request or state between the tap and the
     * dialog.
     */
    override fun showForgotPinDialog(): Observable<Unit> = forgotPinActionInput

    override fun showNewDeviceDialog(): Observable<Consumable<InstallationResetParameters>> =
        signatureInvalidOutput

    override fun startPinResetProcess(): Observable<Consumable<PinResetReturnParameters>> =
        startPinResetOutput

    /**
     * Each back press logs out and then emits None; switchMap abandons an earlier logout still
     * running, and the work only runs while something subscribes, on the io scheduler.
     */
    override fun startPhoneNumberScreen(): Observable<None> =
        closeScreenInput.subscribeOn(Schedulers.io()).switchMap {
            logoutUseCase().andThen(
                Observable.just(
                    None
                )
            )
        }

    /**
     * distinctUntilChanged is applied per subscriber, so one lock value reaches the view once in a
     * row.
     */
    override fun backoffLock(): Observable<Optional<Int>> = backOffLockOutput.distinctUntilChanged()

    override fun showBiometricsDialog(): Observable<Boolean> = showBiometricsPromptOutput

    override fun showPinLoginInfo(): Observable<Consumable<Unit>> = showPinLoginInfoOutput

    override fun showBiometricRequestFailure(): Observable<Consumable<ErrorDialogType>> =
        biometricFailureOutput

    override fun startInstallationReset():
        Observable<Consumable<InstallationResetReturnParameters>> =
        startInstallationResetOutput

    /**
     * Calls loginUseCase without arguments; Loading is emitted first and any error is turned into
     * a Failure, so the stream completes rather than errors and the bound subject is not
     * terminated.
     */
    private fun loginWithExistingCredentials(): Observable<RequestState<AccountState>> =
        loginUseCase().toObservable()
            .map<RequestState<AccountState>> { RequestState.Success(it) }
            .startWithItem(RequestState.Loading)
            .onErrorReturn { RequestState.Failure(NetworkErrorParser.backendErrorFrom(it)) }

    /**
     * Same pattern as loginWithExistingCredentials, but with the phone number and the given pin.
     */
    private fun login(pin: String): Observable<RequestState<AccountState>> =
        loginUseCase(phoneNumber, pin).toObservable()
            .map<RequestState<AccountState>> { RequestState.Success(it) }
            .startWithItem(RequestState.Loading)
            .onErrorReturn { RequestState.Failure(NetworkErrorParser.backendErrorFrom(it)) }

    /**
     * The phone number is passed in and echoed into the result so the next screen gets the number
     * the reset started for.
     */
    private fun resetPin(localPhoneNumber: String):
        Observable<RequestState<PinResetReturnParameters>> =
        pinResetRepository.startPinResetProcess(localPhoneNumber)
            .map<RequestState<PinResetReturnParameters>> { RequestState.Success(pinResetReturnParameters(it, localPhoneNumber)) }
            .startWithItem(RequestState.Loading)
            .onErrorReturn { RequestState.Failure(NetworkErrorParser.backendErrorFrom(it)) }

    /**
     * A null countdown becomes 0 seconds.
     */
    private fun pinResetReturnParameters(
        pinResetData: PinReset,
        localPhoneNumber: String
    ): PinResetReturnParameters =
        PinResetReturnParameters(
            pinResetData.processId,
            pinResetData.requiresPuk,
            pinResetData.countdownInSeconds ?: 0,
            localPhoneNumber
        )

    private fun startDeviceReset(
        phoneNumber: String,
        pin: String
    ): Observable<RequestState<InstallationResetReturnParameters>> =
        deviceResetRepository.startDeviceReset(phoneNumber, pin)
            .map<RequestState<InstallationResetReturnParameters>> { RequestState.Success(installationResetReturnParameters(it, phoneNumber)) }
            .startWithItem(RequestState.Loading)
            .onErrorReturn { RequestState.Failure(NetworkErrorParser.backendErrorFrom(it)) }

    /**
     * A null countdown becomes 0 seconds, and the phone number passed in is carried into the
     * result.
     */
    private fun installationResetReturnParameters(
        pinResetData: ChangeProcess,
        phoneNumber: String
    ): InstallationResetReturnParameters =
        InstallationResetReturnParameters(
            pinResetData.processId,
            pinResetData.countdownInSeconds ?: 0,
            phoneNumber
        )

    private fun ErrorDialogType.isAuthenticationError() = (this is ErrorDialogType.AuthenticationError)

    /**
     * isUnlockOnly takes precedence over whatever toNextScreenType would pick for the account
     * state.
     */
    private fun mapToNextScreenType(state: AccountState) = if (isUnlockOnly) {
        NextScreenType.UnlockOnly
    } else {
        state.toNextScreenType()
    }

    /**
     * Resetting the pin on clear empties currentPin and pushes an empty value through the pin
     * stream.
     */
    override fun onCleared() {
        super.onCleared()
        clearPin()
    }

    /**
     * Keeps only Failure states and unwraps their BackendError for the error branches in init.
     */
    private fun <T> Observable<RequestState<T>>.isError() =
        this.ofType(RequestState.Failure::class.java).map { it.error }

    /**
     * ofType cannot keep the generic type, so the item is cast back to T; the cast holds because
     * the receiver stream is typed RequestState<T>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<RequestState<T>>.isSuccess(): Observable<T> =
        this.ofType(RequestState.Success::class.java).map { it.item as T }

    /**
     * Loading is a singleton object, so equality marks exactly the loading states as true.
     */
    private fun <T> Observable<RequestState<T>>.isLoading() =
        this.map { it == RequestState.Loading }

    private fun <T> T.asConsumable(): Consumable<T> = Consumable(this)

    /**
     * Failure and Loading extend RequestState<Nothing>, which through the covariant T fits a
     * request stream of any item type.
     */
    private sealed class RequestState<out T> {
        data class Success<out T>(val item: T) : RequestState<T>()
        data class Failure(val error: ResponseError.BackendError) : RequestState<Nothing>()
        object Loading : RequestState<Nothing>()
    }
}
