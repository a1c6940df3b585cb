/*
 * Maps each entered PIN string to a PinState for the enter-PIN screens, and subclasses add their
 * own parameters, back-arrow visibility and next-screen mapping. Input shorter than four
 * characters gives Normal with the typed length. A four-character PIN not in the contract's
 * blacklist gives Success. Anything else gives Failure with Blacklisted.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.transformError
import de.lanrovo.presentation.viewmodels.pin.BasePinViewModel
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

abstract class BaseEnterPinViewModel(
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BasePinViewModel(trackErrorEventUseCase) {

    override fun progressBarIsVisible(): Observable<Boolean> = Observable.just(false)

    /**
     * replayingShare keeps one upstream subscription and hands the latest PinState to each new
     * subscriber.
     */
    override fun createPinStateObservable(): Observable<PinState> =
        currentPinRelay.compose(validatePin()).transformError().replayingShare()

    /**
     * The length must be exactly four, so "12345" fails here even if it is not blacklisted.
     */
    fun isValidPin(pin: String) =
        pin.length == 4 && !PinViewModelContract.pinBlacklist.contains(pin)

    private fun validatePin() = ObservableTransformer<String, PinState> { observable ->
        observable.map {
            // Length is checked first, so partial input such as "12" yields Normal(2) rather than
            // a Failure.
            when {
                it.length < 4 -> {
                    PinState.Normal(it.length)
                }
                isValidPin(it) -> {
                    PinState.Success(it)
                }
                else -> {
                    PinState.Failure(PinState.PinError.Blacklisted)
                }
            }
        }
    }
}
