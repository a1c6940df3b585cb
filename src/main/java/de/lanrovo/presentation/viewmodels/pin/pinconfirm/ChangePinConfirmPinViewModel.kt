/*
 * Confirms a new PIN while changing an existing one. setParameters must run first: it stores the
 * old PIN and the first entry of the new PIN, and rejects anything missing. After that, every
 * typed value goes through validatePin. A Valid state triggers the repository call that replaces
 * the old PIN with the new one, and a Success state then drives showNextScreen.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm

import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.domain.repository.auth.PinChangeRepository
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.transformError
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ChangePinConfirmPinViewModel @Inject constructor(
    private val pinChangeRepository: PinChangeRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseConfirmPinViewModel(trackErrorEventUseCase) {

    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    /**
     * Stays empty until setParameters succeeds, so setNewPin would receive an empty old PIN if
     * validation ran first.
     */
    private var oldPin: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        if (parameters !is PinViewModelContract.PinViewModelParameters.ChangePinConfirmParameters) {
            throw IllegalArgumentException()
        }
        // An empty value throws just like a wrong parameter type. After a successful call, both
        // PINs are non-empty.
        oldPin = parameters.oldPin.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        setPreviousPin(parameters.previousPin.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException())
    }

    override fun createPinStateObservable(): Observable<PinState> =
        validatePin(currentPinRelay)
            .switchMap { state ->
                if (state is PinState.Valid) {
                    // Loading is emitted first, and Success only after the Completable finishes.
                    // If the Completable fails, Success is never emitted.
                    Observable
                        .just(PinState.Loading as PinState)
                        .concatWith(
                            pinChangeRepository.setNewPin(oldPin, state.pin)
                                .andThen(Observable.just(PinState.Success("")))
                        )
                        .transformError()
                } else {
                    Observable.just(state)
                }
            }.replayingShare()

    override fun showNextScreen(): Observable<PinViewModelContract.PinSuccessParameters> =
        pinStateObservable
            .ofType(PinState.Success::class.java)
            .map { PinViewModelContract.PinSuccessParameters.None }
}
