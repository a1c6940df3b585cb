/*
 * Loads the registration flag once, lets the user toggle it, and on submit sends the value only
 * when it differs from the loaded one. A successful load sets both initialState and the toggle
 * subject, toggles feed the same subject, and submit reads its latest value. Outputs merge the
 * load and submit streams, so progress and errors from either reach the screen. Outputs must be
 * subscribed before submitClicked, since a PublishSubject drops events that arrive with no
 * subscriber.
 */
package de.lanrovo.presentation.viewmodels.settings.sharesnameregistration

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isFailure
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.portfolio.ChangeRegistrationAccountUseCase
import de.lanrovo.domain.interactor.portfolio.GetRegistrationAccountUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class SharesNameRegistrationViewModel @Inject constructor(
    private val getRegistrationAccountUseCase: GetRegistrationAccountUseCase,
    private val changeRegistrationAccountUseCase: ChangeRegistrationAccountUseCase
) : ViewModel(),
        SharesNameRegistrationViewModelContract,
        SharesNameRegistrationViewModelContract.Input,
        SharesNameRegistrationViewModelContract.Output {

    override fun getInput(): SharesNameRegistrationViewModelContract.Input = this
    override fun getOutput(): SharesNameRegistrationViewModelContract.Output = this

    /**
     * Holds the switch value and is empty until the load succeeds or the user toggles, so a submit
     * before either waits for the first value.
     */
    private val sharesNameRegistrationSubject = BehaviorSubject.create<Boolean>()
    private val submitSubject = PublishSubject.create<None>()

    /**
     * Baseline read by the submit filter and the button check, which stays false until the load
     * succeeds.
     */
    private var initialState = false

    /**
     * Shared so all outputs use one load request, and late subscribers get the last loading state,
     * also once the load has ended: a second load would reset the choice without the switch.
     */
    private val currentStateObservable = getRegistrationAccountUseCase()
        .map { it.registrationAccount }
        .doOnSuccess {
            // Set before onNext so the button check compares against the loaded value: with true
            // loaded, emitting first would compare true with false and enable the button.
            initialState = it
            sharesNameRegistrationSubject.onNext(it)
        }
        .applyLoadingEventState()
        .replay(1).autoConnect()

    // On submit, only a value that differs from the loaded state is sent.
    private val submitObservable = submitSubject
        .switchMap { sharesNameRegistrationSubject.take(1) }
        .filter { it != initialState }
        .switchMap {
            // switchMap drops a pending request's result when another changed submit arrives.
            changeRegistrationAccountUseCase(it)
                .map { None }
                .applyLoadingEventState()
        }
        .doOnComplete { Timber.w("fuuu it is completed") }
        .share()

    override fun activateSharesNameRegistration(activate: Boolean) {
        sharesNameRegistrationSubject.onNext(activate)
    }

    override fun submitClicked() {
        submitSubject.onNext(None)
    }

    override fun sharesNameRegistrationActivated(): Observable<Boolean> {
        // A failed change puts the switch back to the loaded value.
        return Observable.merge(
            currentStateObservable.isSuccess(),
            submitObservable.isFailure().map { initialState }
        )
    }

    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.merge(
            currentStateObservable.inProgress(),
            submitObservable.inProgress()
        )
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return Observable.merge(
            currentStateObservable.failureToErrorDialogType(),
            submitObservable.failureToErrorDialogType()
        )
    }

    override fun submitButtonEnabled(): Observable<Boolean> {
        // Emits only once both sources have emitted; for example, loaded false, toggled to true
        // and nothing in progress gives true.
        return Observable.combineLatest(
            sharesNameRegistrationSubject.map { it != initialState },
            Observable.merge(
                currentStateObservable.inProgress(),
                submitObservable.inProgress()
            )
        ) { changed, inProgress -> changed && !inProgress }
    }

    override fun showNextScreen(): Observable<None> {
        // Fires only after a change request succeeds, so an unchanged value, being filtered out,
        // never navigates.
        return submitObservable.isSuccess(None::class.java)
    }
}
