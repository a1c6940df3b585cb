/*
 * Drives the email confirmation step of a waiting-list sign-up. The view pushes the email, the
 * country and click events into subjects, and each output stream is derived from shared repository
 * streams. A registration response is turned into a next-screen type: status 200 stores the token
 * and leads to the position screen. setCountry must be called before an email is emitted, because
 * every registration call reads country with a non-null assertion.
 */
package de.lanrovo.waitinglist.presentation.confirm

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WaitinglistConfirmEmailViewModel @Inject constructor(
    private val waitinglistRepository: WaitinglistRepository,
    private val secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), WaitinglistConfirmEmailViewModelContract,
    WaitinglistConfirmEmailViewModelContract.Input, WaitinglistConfirmEmailViewModelContract.Output {

    override fun getInput(): WaitinglistConfirmEmailViewModelContract.Input = this
    override fun getOutput(): WaitinglistConfirmEmailViewModelContract.Output = this

    /**
     * A BehaviorSubject replays the latest email to subscriptions made after setEmail, so a later
     * click still finds the address.
     */
    private val emailSubject = BehaviorSubject.create<String>()

    private val resendEmailClickedSubject = PublishSubject.create<None>()
    private val validateConfirmationStateSubject = PublishSubject.create<None>()

    override fun resendEmailClicked() = resendEmailClickedSubject.onNext(None)
    override fun validateConfirmationState() = validateConfirmationStateSubject.onNext(None)
    override fun setEmail(email: String) = emailSubject.onNext(email)

    /**
     * Held as a plain field rather than a stream, so requests read whatever value is set at the
     * moment they start.
     */
    private var country: String? = null

    override fun setCountry(country: String) {
        this.country = country
    }

    /**
     * A new validate trigger switches away from the previous request and drops its result. While
     * subscribed, each new email also re-runs registration. share lets the progress, error,
     * next-screen and info outputs reuse one request.
     */
    private val validateConfirmationStateObservable = validateConfirmationStateSubject
        .switchMap {
            emailSubject.switchMap { email ->
                waitinglistRepository.registerWithEmail(email, country!!)
                    .handleResponse(email)
                    .applyLoadingEventState()
            }
        }.share()

    /**
     * The success payload is None because only the fact that the resend succeeded matters to the
     * view.
     */
    private val resendEmailObservable = resendEmailClickedSubject
        .switchMap {
            emailSubject.switchMap { email ->
                waitinglistRepository.resendInviteMail(email)
                    .applyLoadingEventState(None)
            }
        }
        .share()

    override fun showEmailResendInfo(): Observable<None> = resendEmailObservable.isSuccess()

    /**
     * Both request streams feed one flag, so the bar shows while either request is in progress.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = Observable
        .merge(resendEmailObservable, validateConfirmationStateObservable)
        .inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        Observable.merge(resendEmailObservable, validateConfirmationStateObservable)
            .failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * takeUntil passes the matching PositionScreen event on before completing, so the filter below
     * still receives it. Either path can emit, and each emission is tracked as a confirmation.
     */
    override fun showNextScreen(): Observable<None> = Observable.merge(
        validateConfirmationStateObservable,
        // Polls the registration every 5 seconds until a PositionScreen is reached.
        emailSubject.switchMap { email ->
            waitinglistRepository.registerWithEmail(email, country!!)
                .handleResponse(email)
                .applyLoadingEventState()
                .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
                .takeUntil { loadingEvent ->
                    loadingEvent is LoadingEvent.Success && loadingEvent.data is WaitinglistEmailViewModelContract.NextScreenType.PositionScreen
                }
        }
    )
        .filter { it is LoadingEvent.Success && it.data is WaitinglistEmailViewModelContract.NextScreenType.PositionScreen }
        .map { None }
        .doOnNext { trackEventUseCase(TrackingEvent.WaitingEmailConfirmed) }

    /**
     * Only manual validation results show this info; poll results with ConfirmationScreen are
     * ignored.
     */
    override fun showNotValidatedInfo(): Observable<None> = validateConfirmationStateObservable.ofType(LoadingEvent.Success::class.java)
        .filter { it.data is WaitinglistEmailViewModelContract.NextScreenType.ConfirmationScreen }
        .map { None }

    /**
     * The token is stored only when the status is 200 and a token is present. A 200 with a null
     * token still maps to PositionScreen. Any other status, such as 202, maps to
     * ConfirmationScreen carrying the email.
     */
    private fun Single<WaitinglistRegistrationToken>.handleResponse(email: String) =
        toObservable()
            .doOnNext { repoResponse ->
                if (repoResponse.statusCode == 200) repoResponse.registrationToken?.also {
                    secureWaitingslistRegistrationTokenUseCase.set(it)
                }
            }
            .map { repoResponse ->
                if (repoResponse.statusCode == 200) {
                    WaitinglistEmailViewModelContract.NextScreenType.PositionScreen
                } else {
                    WaitinglistEmailViewModelContract.NextScreenType.ConfirmationScreen(email)
                }
            }
}
