/*
 * Collects the new PIN while an existing PIN is being changed, and shows a back arrow.
 * setParameters must run first to store the old PIN. Each Success state from the shared PIN state
 * stream is then paired with that old PIN to build the confirm-screen parameters.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters.ChangeEnterPinParameters
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ChangePinEnterPinViewModel @Inject constructor(
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseEnterPinViewModel(trackErrorEventUseCase) {
    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    /**
     * It is read inside map each time a Success is emitted, so the value stored by setParameters
     * applies to later emissions.
     */
    private var oldPin = ""

    /**
     * Throws IllegalArgumentException when the parameters have another type, or the old PIN is
     * null or empty, and then oldPin keeps its previous value.
     */
    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        oldPin =
            (parameters as? ChangeEnterPinParameters)?.oldPin?.takeIf(String::isNotEmpty)
                ?: throw IllegalArgumentException()
    }

    override fun backArrowIsVisible() = Observable.just(true)

    override fun showNextScreen(): Observable<PinSuccessParameters> {
        return pinStateObservable.ofType(PinState.Success::class.java)
            .map { PinSuccessParameters.ChangePinConfirmPinParameters(oldPin, it.pin) }
    }
}
