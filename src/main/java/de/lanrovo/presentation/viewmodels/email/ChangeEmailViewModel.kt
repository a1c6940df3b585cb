/*
 * Adapts the base email flow to changing an existing address: a submit calls changeEmail, and a
 * separate click stream re-sends the verification email. setParameters must run before email() is
 * called, because it sets the current address and its verified flag, and email() captures the
 * address at call time. The progress and error outputs merge the submit and resend streams.
 */
package de.lanrovo.presentation.viewmodels.email

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.user.EmailChangeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class ChangeEmailViewModel @Inject constructor(
    private val emailChangeRepository: EmailChangeRepository,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
): BaseEmailViewModel(trackErrorEventUseCase) {

    /**
     * Stays false until setParameters runs.
     */
    private var emailValidated: Boolean = false

    override val input: EmailViewModelContract.Input get() = this

    override val output: EmailViewModelContract.Output get() = this

    private val resendEmailClickedSubject = PublishSubject.create<None>()

    /**
     * Each click starts a resend call, and switchMap drops the events of the previous call. share
     * lets the progress, error and notification outputs use one call.
     */
    private val resendEmailObservable = resendEmailClickedSubject
        .switchMap { emailChangeRepository.resendVerificationEmail().applyLoadingEventState(None) }
        .share()

    override fun createSendEmailCall(email: String): Completable =
        emailChangeRepository.changeEmail(email)

    /**
     * Throws IllegalArgumentException for any other parameter type or for an empty address.
     */
    override fun setParameters(parameters: EmailViewModelContract.EmailViewModelParameters) {
        if (parameters !is EmailViewModelContract.EmailViewModelParameters.ChangeParameters)
            throw IllegalArgumentException()

        email = if (parameters.email.isNotEmpty()) parameters.email else throw IllegalArgumentException()
        emailValidated = parameters.emailValidated
    }

    override fun resendEmailClicked() {
        resendEmailClickedSubject.onNext(None)
    }

    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.merge(
            super.progressBarIsVisible(),
            resendEmailObservable.inProgress(),
        )
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return Observable.merge(
            super.showErrorDialog(),
            resendEmailObservable.failureToErrorDialogType()
                .trackErrorEvent(trackErrorEventUseCase::invoke)
        )
    }

    /**
     * Emits for each successful change-email call.
     */
    override fun showNextScreen(): Observable<None> = submitObservable.isSuccess(None::class.java)

    override fun showFabButton(): Observable<Boolean> = Observable.just(false)

    override fun showSubmitButton(): Observable<Boolean> = Observable.just(true)

    override fun email(): Observable<String> = Observable.just(email)

    /**
     * Emits only once inputs arrive, one value per typed or submitted input. A changed address
     * hides the resend option, and the stored address shows it only when it is not yet validated.
     * For example, the stored address with emailValidated false gives true.
     */
    override fun showResendEmail(): Observable<Boolean> =
        submitSubject
            .map { it.data != email }
            .switchMap { isChanged ->
                if (isChanged) Observable.just(false)
                else Observable.just(!emailValidated)
            }

    override fun showResendNotification(): Observable<None> = resendEmailObservable.isSuccess(None::class.java)
}
