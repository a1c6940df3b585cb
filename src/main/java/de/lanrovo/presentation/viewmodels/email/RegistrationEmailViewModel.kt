/*
 * Registration version of BaseEmailViewModel. It acts as its own input and output and sends the
 * address through RegistrationRepository.sendEmail. It always shows the floating button instead of
 * the submit button, and tracks EmailProvided when a submit succeeds.
 */
package de.lanrovo.presentation.viewmodels.email

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Registration flow: sends the new customer's address; a successful send leads to the next step.
 */
class RegistrationEmailViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val trackEventUseCase: TrackEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseEmailViewModel(trackErrorEventUseCase) {

    /**
     * Both contract sides return this object, so the view talks to one instance.
     */
    override val input: EmailViewModelContract.Input
        get() = this

    override val output: EmailViewModelContract.Output
        get() = this

    override fun createSendEmailCall(email: String): Completable =
        registrationRepository.sendEmail(email)

    /**
     * Only EmptyParameters are accepted; ChangeParameters throws IllegalArgumentException, as the
     * contract's Input declares.
     */
    override fun setParameters(parameters: EmailViewModelContract.EmailViewModelParameters) {
        if (parameters !is EmailViewModelContract.EmailViewModelParameters.EmptyParameters)
            throw IllegalArgumentException()
    }

    /**
     * The tracking sits in doOnNext, so it runs once per success for each subscriber; two
     * subscriptions would track the same success twice.
     */
    override fun showNextScreen(): Observable<None> =
        submitObservable.isSuccess(None::class.java).doOnNext { trackEventUseCase(TrackingEvent.EmailProvided) }

    /**
     * Fixed values: the floating button is always shown, and the submit button below is never
     * shown.
     */
    override fun showFabButton(): Observable<Boolean> = Observable.just(true)

    override fun showSubmitButton(): Observable<Boolean> = Observable.just(false)
}
