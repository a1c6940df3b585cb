/*
 * Records the action-button click and then emits a phone number for the login screen, preferring
 * the one handed in through setPhoneNumber and otherwise reading the securely stored number. The
 * view model serves as its own input and output.
 */
package de.lanrovo.presentation.viewmodels.resetsuccess

import androidx.lifecycle.ViewModel

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class ResetSuccessViewModel @Inject constructor(
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
) :
    ViewModel(),
    ResetSuccessViewModelContract,
    ResetSuccessViewModelContract.Input,
    ResetSuccessViewModelContract.Output {

    private var phoneNumber: String? = null
    /**
     * A PublishSubject does not replay, so only subscribers present when showNextScreen runs
     * receive the number.
     */
    private val showLoginSubject = PublishSubject.create<String>()

    override fun getInput(): ResetSuccessViewModelContract.Input = this
    override fun getOutput(): ResetSuccessViewModelContract.Output = this

    fun getPhoneNumber(): String? = phoneNumber

    override fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    override fun showNextScreen() {
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
        // Null or empty numbers fall through to the stored one; a missing stored number is emitted
        // as an empty string.
        phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumber ->
            showLoginSubject.onNext(phoneNumber)
        } ?: run {
            showLoginSubject.onNext(securePhoneNumberUseCase.read().orEmpty())
        }
    }

    override fun showLoginScreen(): Observable<String> = showLoginSubject
}
