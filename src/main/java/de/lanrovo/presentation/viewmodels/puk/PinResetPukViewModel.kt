/*
 * Drives the PUK step of a PIN reset: submitPuk sends the entered code with the inherited
 * processId, and its loading events go into submitLoadingStateRelay. The token from a successful
 * response is emitted by showPinScreen. The cancel icon in the toolbar is always shown.
 */
package de.lanrovo.presentation.viewmodels.puk

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.auth.PinResetRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class PinResetPukViewModel @Inject constructor(
    private val pinResetRepository: PinResetRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase,
) : BasePukViewModel(trackErrorEventUseCase) {
    override val input: PukViewModelContract.Input get() = this
    override val output: PukViewModelContract.Output get() = this

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> =
        Observable.just(true)

    override fun submitPuk(validationCode: String) {
        // Stream errors are only logged with Timber. The success value of each event is the
        // response token, which showPinScreen reads.
        disposables += pinResetRepository.sendPuk(
            processId,
            validationCode
        ).applyLoadingEventState { it.token }
            .subscribeBy(onError = Timber::e) { submitLoadingStateRelay.accept(it) }
    }

    override fun showPinScreen(): Observable<String> =
        submitLoadingStateRelay.isSuccess<String>()
}
