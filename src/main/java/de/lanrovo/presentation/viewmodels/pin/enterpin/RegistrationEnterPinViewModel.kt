/*
 * Collects the first PIN during registration, and hides the back arrow. setParameters must supply
 * a non-empty registration id first. Every Success state from the shared PIN state stream becomes
 * confirm-screen parameters holding the PIN and that id, and a PIN-set tracking event is sent for
 * it.
 */
package de.lanrovo.presentation.viewmodels.pin.enterpin

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters.RegistrationPinParameters
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class RegistrationEnterPinViewModel @Inject constructor(
    trackErrorEventUseCase: TrackErrorEventUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : BaseEnterPinViewModel(trackErrorEventUseCase) {
    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    private var registrationId = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        // Throws IllegalArgumentException when the parameters are of another type, or the id is
        // null or empty, and leaves the stored id unchanged.
        registrationId =
            (parameters as? RegistrationPinParameters)?.registrationId?.takeIf(String::isNotEmpty)
                ?: throw IllegalArgumentException()
    }

    override fun backArrowIsVisible() = Observable.just(false)

    override fun showNextScreen(): Observable<PinSuccessParameters> {
        // The explicit type argument on map makes the stream emit the PinSuccessParameters
        // supertype that the method declares. doOnNext runs once per Success for each subscription
        // to the returned stream, so two subscribers send the tracking event twice.
        return pinStateObservable.ofType(PinState.Success::class.java)
            .map<PinSuccessParameters> { PinSuccessParameters.RegistrationPinConfirmParameters(it.pin, registrationId) }
            .doOnNext { trackEventUseCase(TrackingEvent.PincodeSet) }
    }
}
