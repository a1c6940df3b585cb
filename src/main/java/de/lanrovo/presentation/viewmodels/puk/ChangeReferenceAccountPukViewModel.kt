/*
 * Drives the PUK step of a reference account change: submitPuk sends the entered code with the
 * inherited processId, and its loading events flow into submitLoadingStateRelay. A success there
 * makes showChangeReferenceAccountScreen emit. The cancel icon in the toolbar is always shown.
 */
package de.lanrovo.presentation.viewmodels.puk

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class ChangeReferenceAccountPukViewModel @Inject constructor(
    private val referenceAccountChangeRepository: ReferenceAccountChangeRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase,
) : BasePukViewModel(
    trackErrorEventUseCase,
) {

    override val input: PukViewModelContract.Input get() = this
    override val output: PukViewModelContract.Output get() = this

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> =
        Observable.just(true)

    override fun submitPuk(validationCode: String) {
        // Stream errors that reach onError are only logged with Timber. Each emitted loading event
        // is pushed into the relay, where the base class and the success stream read it.
        disposables += referenceAccountChangeRepository.sendPuk(
            processId,
            validationCode
        ).applyLoadingEventState(processId)
            .subscribeBy(onError = Timber::e) { submitLoadingStateRelay.accept(it) }
    }

    /**
     * Only the fact of success matters here, so the String payload is dropped and replaced with
     * None.
     */
    override fun showChangeReferenceAccountScreen(): Observable<None> =
        submitLoadingStateRelay.isSuccess<String>()
            .map { None }
}
