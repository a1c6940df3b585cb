/*
 * Handles a second PIN entry that must repeat an earlier one. A subclass stores the first PIN
 * through setPreviousPin, then passes typed input through validatePin, which turns each value into
 * a PinState. The error-message and progress-bar outputs read pinStateObservable, so they show
 * whatever stream the subclass builds on validatePin.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.BasePinViewModel

import io.reactivex.rxjava3.core.Observable

abstract class BaseConfirmPinViewModel(trackErrorEventUseCase: TrackErrorEventUseCase) :
    BasePinViewModel(trackErrorEventUseCase) {

    /**
     * This stays null until setPreviousPin runs. Until then, isValidPin never matches, so any
     * four-character entry fails.
     */
    private var previousPin: String? = null

    protected fun setPreviousPin(previousPin: String) {
        this.previousPin = previousPin
    }

    /**
     * Only DoesNotMatch failures pass this filter. Failures with any other error are not emitted
     * here.
     */
    override fun errorMessage(): Observable<PinState.Failure> =
        pinStateObservable
            .ofType(PinState.Failure::class.java)
            .filter { it.error == PinState.PinError.DoesNotMatch }

    override fun progressBarIsVisible(): Observable<Boolean> =
        pinStateObservable.map { it === PinState.Loading }

    override fun backArrowIsVisible(): Observable<Boolean> =
        Observable.just(true)

    /**
     * Entries longer than four characters fail here, so validatePin reports them as DoesNotMatch
     * rather than Normal.
     */
    internal fun isValidPin(pinConfirmation: String): Boolean {
        return pinConfirmation.length == 4 && pinConfirmation == previousPin
    }

    protected fun validatePin(pinObservable: Observable<String>): Observable<PinState> =
        pinObservable
            .switchMap {
                // For example, typing "12" emits Normal(2) twice: first from startWithItem, then
                // from the map. Typing "1234" emits Normal(4), then Valid or Failure.
                Observable.just(it)
                    .map { pin ->
                        when {
                            pin.length < 4 -> {
                                PinState.Normal(pin.length)
                            }
                            isValidPin(pin) -> {
                                PinState.Valid(pin)
                            }
                            else -> {
                                PinState.Failure(PinState.PinError.DoesNotMatch)
                            }
                        }
                    }
                    .startWithItem(PinState.Normal(it.length))
            }
}
