package de.lanrovo.presentation.viewmodels.pin

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.isBackendError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * This base class acts as a reactive view model based on an internal [PublishSubject] called [currentPinRelay].
 * Subclasses must implement the main pin state builder function.
 * Furthermore, it handles global functions regarding the 'Pin logic' such as [errorMessage] or
 * [errorMessageIsVisible] as they could be common.
*/
abstract class BasePinViewModel(
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), PinViewModelContract, PinViewModelContract.Input, PinViewModelContract.Output {

    private var currentPin: String = ""

    // Public input pin number
    override fun addPinNumber(pinNumber: Int) {
        // Caps the pin at four characters; further digits are dropped and nothing is emitted. The
        // Int is appended as its decimal text.
        if (currentPin.length < 4) {
            currentPin += pinNumber
            currentPinRelay.onNext(currentPin)
        }
    }

    override fun deleteLastPinNumber() {
        // Deleting from an empty pin does nothing and emits nothing.
        if (currentPin.isNotEmpty()) {
            currentPin = currentPin.substring(0, currentPin.length - 1)
            currentPinRelay.onNext(currentPin)
        }
    }

    override fun clearPinNumber() {
        currentPin = ""
        currentPinRelay.onNext(currentPin)
    }

    /**
     * A PublishSubject does not replay, so subscribers only see pins entered after they subscribe.
     */
    protected val currentPinRelay: PublishSubject<String> = PublishSubject.create()
    /**
     * Lazy so the abstract builder runs after the subclass is fully constructed. All outputs share
     * this one instance.
     */
    protected val pinStateObservable: Observable<PinState> by lazy {
        createPinStateObservable()
    }

    /**
     * Emits an empty pin so the stream's last value does not hold the entered digits.
     */
    override fun onCleared() {
        clearPinNumber()
    }

    /**
     * Abstract definition of a main pin state builder.
     */
    abstract fun createPinStateObservable(): Observable<PinState>

    //region Implemented contract

    override fun pinState(): Observable<PinState> {
        return pinStateObservable
    }

    override fun errorMessageIsVisible(): Observable<Boolean> {
        // Failure maps to true, and a Normal with at least one digit maps to false. Normal(0) and
        // other states are dropped, so an error stays visible until typing starts again.
        return pinStateObservable
            .filter { it is PinState.Failure || (it as? PinState.Normal)?.pinLength ?: 0 >= 1 }
            .map { it is PinState.Failure }
    }

    override fun errorMessage(): Observable<PinState.Failure> {
        return pinStateObservable
            .ofType(PinState.Failure::class.java)
            .filter { it.error == PinState.PinError.Blacklisted }
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return pinStateObservable.isBackendError()
            .map { it.error.toErrorDialogType() }
            .trackErrorEvent(trackErrorEventUseCase::invoke)
    }

    override fun showBiometricSuccessInfo(): Observable<None> = Observable.empty()

    // The PIN pad has no next button: a full PIN goes on by itself.
    override fun nextButtonEnabled(): Observable<Boolean> = Observable.empty()

    override fun biometricSuccess() = Unit

    //endregion

}
