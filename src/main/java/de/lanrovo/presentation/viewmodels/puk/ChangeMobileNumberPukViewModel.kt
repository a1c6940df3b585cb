/*
 * Submits a PUK to start a mobile-number change. The repository result is turned into
 * LoadingEvents and pushed into the inherited relay. A successful submission then drives
 * navigation to the change-number screen.
 */
package de.lanrovo.presentation.viewmodels.puk

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class ChangeMobileNumberPukViewModel @Inject constructor(
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BasePukViewModel(trackErrorEventUseCase) {

    /**
     * Both return this because the ViewModel implements the Input and Output contracts itself.
     */
    override val input: PukViewModelContract.Input get() = this
    override val output: PukViewModelContract.Output get() = this

    override fun submitPuk(validationCode: String) {
        // Each call adds a new subscription, and errors that escape the loading-state mapping are
        // only logged.
        disposables += mobileNumberChangeRepository.startMobileNumberChangeProcess(validationCode)
            .applyLoadingEventState { it.processId }
            .subscribeBy(
                onError = Timber::e,
                onNext = { submitLoadingStateRelay.accept(it) }
            )
    }

    /**
     * Navigates on success events of the submit relay, filtered by the String type.
     */
    override fun showChangeMobileNumberScreen(): Observable<String> = submitLoadingStateRelay
        .isSuccess(String::class.java)
}
