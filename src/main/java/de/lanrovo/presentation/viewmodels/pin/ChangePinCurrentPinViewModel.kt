/*
 * Runs the first step of a PIN change, checking the current PIN. Digits pushed into the base class
 * relay become states here, and a complete 4-digit PIN starts the repository's change process,
 * which yields Success with that PIN or an error state passed through transformError. Every output
 * stream reads the one shared pinStateObservable.
 */
package de.lanrovo.presentation.viewmodels.pin

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.domain.repository.auth.PinChangeRepository
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.isBackendError
import de.lanrovo.presentation.models.transformError
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import de.lanrovo.common.feature.domain.error.ResponseErrorType

class ChangePinCurrentPinViewModel @Inject constructor(
    private val pinChangeRepository: PinChangeRepository,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : BasePinViewModel(trackErrorEventUseCase) {

    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    override fun progressBarIsVisible(): Observable<Boolean> = Observable.just(false)

    override fun backArrowIsVisible(): Observable<Boolean> = Observable.just(true)

    override fun createPinStateObservable(): Observable<PinState> {
        // switchMap drops a pending start request once a newer PIN value arrives, for example
        // after a digit is deleted. replayingShare lets all output streams share one upstream
        // subscription, so the repository is called once per valid PIN, and late subscribers get
        // the last state.
        return currentPinRelay
            .validatePin()
            .switchMap { state ->
                if (state is PinState.Valid) {
                    pinChangeRepository.startPinChangeProcess(state.pin)
                        .andThen(Observable.just(PinState.Success(state.pin) as PinState))
                        .transformError()
                } else {
                    Observable.just(state)
                }
            }.replayingShare()
    }

    /**
     * Only Success states lead on, carrying the entered PIN into the parameters for the next step.
     */
    override fun showNextScreen(): Observable<PinViewModelContract.PinSuccessParameters> =
        pinStateObservable.ofType(PinState.Success::class.java)
            .map<PinViewModelContract.PinSuccessParameters> { PinViewModelContract.PinSuccessParameters.ChangePinEnterPinParameters(it.pin) }

    override fun pinState(): Observable<PinState> = pinStateObservable

    /**
     * Backend errors with code PIN_INVALID open no dialog; all other backend errors are mapped to
     * a dialog type and tracked.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        pinStateObservable
            .isBackendError()
            .filter { it.error.errorCode != ResponseErrorType.PIN_INVALID }
            .map { it.error.toErrorDialogType() }
            .trackErrorEvent(trackErrorEventUseCase::invoke)

    // A complete 4-digit pin is valid, anything shorter only reports its length
    private fun Observable<String>.validatePin(): Observable<PinState> {
        // For example, "12" gives Normal(2) and "1234" gives Valid("1234").
        return this.map { pin ->
            if (pin.length == 4) {
                PinState.Valid(pin)
            } else {
                PinState.Normal(pin.length)
            }
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) = Unit
}
