/*
 * Chooses the screen that follows launch. Each triggerNextScreen call pushes a flag into a
 * PublishSubject. The flatMap in init either passes it on at once or waits one second. It then
 * reads the stored phone number and waiting-list token to pick a NextScreenType. That type is
 * published on a BehaviorSubject, which showNextScreen exposes. The single subscription is made in
 * init and cleared in onCleared.
 */
package de.lanrovo.presentation.viewmodels.splash

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LaunchViewModel @Inject constructor(
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    private val secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel(), LaunchViewModelContract, LaunchViewModelContract.Input,
    LaunchViewModelContract.Output {

    /**
     * Both contract sides resolve to the view model itself, because it implements Input and
     * Output.
     */
    override val input: LaunchViewModelContract.Input = this
    override val output: LaunchViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    /** Input Interface */
    private val nextScreenInput: Subject<Boolean> = PublishSubject.create()

    /** Output Interface */
    private val nextScreenOutput: Subject<LaunchViewModelContract.NextScreenType> =
        BehaviorSubject.create()

    init {
        // flatMap lets several triggers run side by side: false followed by true emits the
        // immediate result first and the delayed one about a second later.
        val observable = nextScreenInput.flatMap { isAppRunning ->
            if (isAppRunning) {
                Observable.just(Unit)
            } else {
                // When this path is taken, the storage reads in mapToNextScreenType run on the
                // computation scheduler.
                Observable.timer(
                    1,
                    TimeUnit.SECONDS,
                    schedulerProvider.computation()
                )
            }
        }.map {
            // Storage is read at emission time, not trigger time, so a value saved during the
            // one-second wait is taken into account.
            mapToNextScreenType()
        }
        observable
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    nextScreenOutput.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing the subscription also drops any one-second timer still pending, so no screen is
        // emitted after the view model is gone.
        disposables.clear()
        super.onCleared()
    }

    override fun triggerNextScreen(isAppRunning: Boolean) {
        nextScreenInput.onNext(isAppRunning)
    }

    /**
     * The BehaviorSubject replays the last chosen screen to each new subscriber.
     */
    override fun showNextScreen(): Observable<LaunchViewModelContract.NextScreenType> =
        nextScreenOutput

    /**
     * A phone number takes priority over a token: with both stored, LoginScreen wins. With
     * neither, IntroScreen is chosen.
     */
    private fun mapToNextScreenType(): LaunchViewModelContract.NextScreenType {
        val phoneNumberStored = securePhoneNumberUseCase.read()
        return if (phoneNumberStored.isNotNullOrEmpty()) {
            // orEmpty only satisfies the non-null parameter; the value is already known to be
            // non-empty here.
            LaunchViewModelContract.NextScreenType.LoginScreen(phoneNumberStored.orEmpty())
        } else if (hasStoredWaitingListToken()) {
            LaunchViewModelContract.NextScreenType.WaitinglistPositionScreen
        } else {
            LaunchViewModelContract.NextScreenType.IntroScreen
        }
    }

    private fun CharSequence?.isNotNullOrEmpty() = !this.isNullOrEmpty()
    /**
     * A null or empty token both count as no token.
     */
    private fun hasStoredWaitingListToken() =
        secureWaitingslistRegistrationTokenUseCase.read().orEmpty().isNotEmpty()
}
