/*
 * Confirms the PIN chosen during registration. setParameters must run first: it stores the
 * registration id and the first PIN entry. Each typed value then goes through validatePin, and a
 * Valid state sends the PIN with that id through sendPinUseCase. A Success state drives
 * showNextScreen and records a tracking event. Separately, biometricSuccess pushes into a subject
 * that showBiometricSuccessInfo exposes, and a subscriber to that output switches biometrics on.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.domain.interactor.user.SendPinUseCase
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.models.transformError
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class RegistrationPinConfirmViewModel @Inject constructor(
    private val sendPinUseCase: SendPinUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    private val biometricsActivatedUseCase: BiometricsActivatedUseCase
) : BaseConfirmPinViewModel(trackErrorEventUseCase) {

    override val input: PinViewModelContract.Input get() = this
    override val output: PinViewModelContract.Output get() = this

    private var registrationId = ""
    /**
     * A PublishSubject reaches only current subscribers, so a biometricSuccess call made before
     * anyone subscribes to showBiometricSuccessInfo is lost.
     */
    private val biometricsSuccessSubject: PublishSubject<None> = PublishSubject.create()

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PinViewModelContract.PinViewModelParameters) {
        if (parameters !is PinViewModelContract.PinViewModelParameters.RegistrationPinConfirmParameters) {
            throw IllegalArgumentException()
        }
        // An empty id throws like a wrong parameter type, so a successful call leaves a non-empty
        // id.
        registrationId = parameters.registrationId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        setPreviousPin(parameters.previousPin.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException())
    }

    override fun createPinStateObservable(): Observable<PinState> =
        validatePin(currentPinRelay)
            .switchMap { state ->
                if (state is PinState.Valid) {
                    // Any value the use case emits is replaced by Success with an empty pin.
                    // startWithItem puts Loading ahead of the request's outcome. switchMap
                    // abandons the request if a new state arrives first.
                    sendPinUseCase(registrationId, state.pin)
                        .toObservable()
                        .map<PinState> { PinState.Success(pin = "") }
                        .transformError()
                        .startWithItem(PinState.Loading)
                } else {
                    Observable.just(state)
                }
            }.replayingShare()

    override fun biometricSuccess() = biometricsSuccessSubject.onNext(None)

    override fun showNextScreen(): Observable<PinViewModelContract.PinSuccessParameters> =
        pinStateObservable
            .ofType(PinState.Success::class.java)
            .map<PinViewModelContract.PinSuccessParameters> { PinViewModelContract.PinSuccessParameters.None }
            .doOnNext {
                trackEventUseCase(TrackingEvent.PincodeConfirmed)
            }

    override fun showBiometricSuccessInfo(): Observable<None> = biometricsSuccessSubject
        .doOnNext {
            biometricsActivatedUseCase.enable(true)
        }
}
