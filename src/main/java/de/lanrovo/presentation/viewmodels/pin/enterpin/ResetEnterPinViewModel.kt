/*
 * Collects the new PIN during a PIN reset, and hides the back arrow. setParameters stores a
 * process id, an optional reset token and a phone number. Each Success state from the shared PIN
 * state stream is then mapped to confirm-screen parameters that carry the PIN together with those
 * three stored values.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters.ResetPinParameters
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ResetEnterPinViewModel @Inject constructor(
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseEnterPinViewModel(trackErrorEventUseCase) {

    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    private var processId = ""
    /**
     * Null when the supplied token is empty, because the token is optional and an empty one does
     * not throw.
     */
    private var resetToken: String? = null
    private var phoneNumber = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        // Checks run in order: the type, then processId, then phoneNumber. An empty phone number
        // throws only after processId and resetToken have already been overwritten.
        val resetParameters = parameters as? ResetPinParameters
            ?: throw IllegalArgumentException()
        processId = resetParameters.processId.takeIf(String::isNotEmpty)
            ?: throw IllegalArgumentException()
        resetToken = resetParameters.resetToken.takeIf(String::isNotEmpty)
        phoneNumber = resetParameters.phoneNumber.takeIf(String::isNotEmpty)
            ?: throw IllegalArgumentException()
    }

    override fun backArrowIsVisible() = Observable.just(false)

    override fun showNextScreen(): Observable<PinSuccessParameters> {
        // The stored fields are read when each Success is emitted, not when this method is called.
        return pinStateObservable.ofType(PinState.Success::class.java)
            .map {
                PinSuccessParameters.ResetPinConfirmParameters(
                    it.pin,
                    processId,
                    resetToken,
                    phoneNumber
                )
            }
    }
}
