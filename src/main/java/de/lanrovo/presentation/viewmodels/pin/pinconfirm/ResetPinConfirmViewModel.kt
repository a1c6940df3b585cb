/*
 * Confirms a reset PIN by checking that the second entry matches the first and then asking the
 * repository to set the new PIN. setParameters must run before the state stream is used, because
 * it stores the process ID, the optional reset token, the phone number and the first PIN. A
 * success state is then mapped to the parameters for the next screen.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.transformError
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Validations that the second PIN matches the first PIN and executes reset PIN requests
 */
class ResetPinConfirmViewModel @Inject constructor(
    private val resetPinResetRepository: PinResetRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase,
) : BaseConfirmPinViewModel(trackErrorEventUseCase) {

    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    private var processId: String = ""
    private var resetToken: String? = null
    private var phoneNumber: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        val resetPinConfirmParameters =
            parameters as? PinViewModelContract.PinViewModelParameters.ResetPinConfirmParameters
                ?: throw IllegalArgumentException()

        // An empty process ID throws IllegalArgumentException; a non-empty one is stored.
        resetPinConfirmParameters.processId.takeIf { it.isNotEmpty() }?.let { processId = it }
            ?: throw IllegalArgumentException()

        // An empty reset token is not an error, unlike the other fields: it is stored as null and
        // passed as null to setNewPin.
        resetToken = resetPinConfirmParameters.resetToken.takeIf { it.isNotEmpty() }

        resetPinConfirmParameters.previousPin.takeIf { it.isNotEmpty() }?.let { previousPin ->
            setPreviousPin(previousPin)
        } ?: throw IllegalArgumentException()

        resetPinConfirmParameters.phoneNumber.takeIf { it.isNotEmpty() }?.let { phoneNumber = it }
            ?: throw IllegalArgumentException()
    }

    override fun createPinStateObservable(): Observable<PinState> {
        // switchMap drops an unfinished request if a newer PIN state arrives, and replayingShare
        // lets all subscribers share one upstream subscription, so setNewPin runs once per valid
        // PIN.
        return validatePin(currentPinRelay)
            .switchMap {
                if (it is PinState.Valid) {
                    // Loading is emitted first, then Success with an empty string once setNewPin
                    // completes.
                    Observable.just<PinState>(PinState.Loading)
                        .concatWith(
                            resetPinResetRepository.setNewPin(processId, resetToken, it.pin)
                                .andThen(Observable.just(PinState.Success("")))
                        ).transformError()
                } else {
                    Observable.just(it)
                }
            }
            .replayingShare()
    }

    /**
     * Each Success state yields reset-success parameters carrying the stored phone number.
     */
    override fun showNextScreen(): Observable<PinViewModelContract.PinSuccessParameters> {
        return pinStateObservable.ofType(PinState.Success::class.java).map {
            PinViewModelContract.PinSuccessParameters.ResetPinSuccessParameters(phoneNumber)
        }
    }
}
