/*
 * Drives the PUK step of a mobile number reset, which first needs a server-side process.
 * makeRequests starts that process with installationProcessId and stores the returned processId,
 * which submitPuk then sends along with the code. Loading events of the start call go to
 * startProcessRelay, and those of the PUK call go to submitLoadingStateRelay. The progress bar and
 * the error dialog merge both streams. The token from a successful PUK call is emitted by
 * showResetMobileNumberScreen.
 */
package de.lanrovo.presentation.viewmodels.puk

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.user.MobileNumberResetRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class MobileNumberResetPukViewModel @Inject constructor(
    private val mobileNumberResetRepository: MobileNumberResetRepository,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
) : BasePukViewModel(trackErrorEventUseCase) {

    override val input: PukViewModelContract.Input get() = this
    override val output: PukViewModelContract.Output get() = this

    /**
     * A PublishSubject keeps no history, so subscribers only see start-process events emitted
     * after they subscribe.
     */
    private val startProcessRelay = PublishSubject.create<LoadingEvent>()

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> =
        Observable.just(true)

    override fun makeRequests() {
        super.makeRequests()
        // InProgress is emitted on subscription, before the request runs, so the progress bar
        // shows at once.
        disposables += mobileNumberResetRepository
            .startMobileNumberResetProcess(installationProcessId)
            .doOnSubscribe { startProcessRelay.onNext(LoadingEvent.InProgress) }
            .subscribe({
                // submitPuk sends this processId, so the PUK step relies on this call having
                // succeeded first.
                this.processId = it.processId
                startProcessRelay.onNext(LoadingEvent.Success())
            }, {
                // Errors become a Failure event instead of ending in a log, so showErrorDialog can
                // turn them into a dialog.
                startProcessRelay.onNext(LoadingEvent.Failure(NetworkErrorParser.backendErrorFrom(it)))
            })
    }

    override fun submitPuk(validationCode: String) {
        // The token from the response becomes the success payload that showResetMobileNumberScreen
        // passes on.
        disposables += mobileNumberResetRepository.sendPuk(
            processId,
            validationCode
        ).applyLoadingEventState { it.token }
            .subscribeBy(onError = Timber::e) { submitLoadingStateRelay.accept(it) }
    }

    override fun showResetMobileNumberScreen(): Observable<String> =
        submitLoadingStateRelay.isSuccess<String>()

    /**
     * The bar is visible while either the start call or the PUK submission is in progress.
     */
    override fun progressBarIsVisible(): Observable<Boolean> =
        Observable.merge(
            submitLoadingStateRelay.inProgress(),
            startProcessRelay.inProgress()
        )

    /**
     * Start-process failures are turned into dialog types and tracked as error events, then merged
     * with the base class's dialogs.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        Observable.merge(
            super.showErrorDialog(),
            startProcessRelay.failureToErrorDialogType()
                .trackErrorEvent(trackErrorEventUseCase::invoke)
        )
}
