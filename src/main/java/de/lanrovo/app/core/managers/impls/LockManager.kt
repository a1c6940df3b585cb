/*
 * Locks the app on return to the foreground when it spent enough time stopped. Going to the
 * background clears earlier subscriptions and starts a timer that pushes decisions into
 * `lockDecision`. `SHOULD_NOT_LOCK` is pushed at once, and `SHOULD_LOCK_IF_NECESSARY` follows
 * after 30 s, but only if an activity is running then. Coming back to the foreground reads one
 * decision and locks, which means running the use case and showing the lock UI, only if that
 * decision allows it and `lockStrategy` agrees.
 */
package de.lanrovo.app.core.managers.impls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.appstate.LockAppUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LockManager : LifecycleObserver {

    private lateinit var disposables: CompositeDisposable
    private lateinit var hasRunningActivityUseCase: HasRunningActivityUseCase
    private lateinit var lockAppUseCase: LockAppUseCase
    private lateinit var schedulerProvider: SchedulerProvider
    /**
     * Holds the latest decision so the foreground handler can read it after the timer has
     * finished.
     */
    private lateinit var lockDecision: BehaviorSubject<LockDecision>
    private lateinit var lockDisplayer: LockDisplayer

    private lateinit var lockStrategy: LockStrategy

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Clearing here stops a background timer that is still counting, so it cannot publish a
        // lock decision after the return.
        disposables.clear()

        // `firstOrError` takes the subject's current value, or waits for the next one if nothing
        // has been emitted yet. If the filter fails, the `Maybe` completes empty and no lock
        // happens.
        lockDecision
            .firstOrError()
            .filter { decision ->
                (decision == LockDecision.SHOULD_LOCK_IF_NECESSARY && lockStrategy.shouldLock())
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    lockApp()
                }
            )
            .addTo(disposables)
    }

    private fun lockApp() {
        lockAppUseCase()
        lockDisplayer.display()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        disposables.clear()
        startLockTimer()
    }

    private fun startLockTimer() {
        // Example: returning after 10 s reads `SHOULD_NOT_LOCK`; returning after 40 s reads
        // `SHOULD_LOCK_IF_NECESSARY` if the running-activity check passed at the 30 s mark.
        Observable.timer(
            TIMEOUT_SECONDS, TimeUnit.SECONDS,
            schedulerProvider.computation()
        )
            .map { LockDecision.SHOULD_LOCK_IF_NECESSARY }
            .filter { hasActivityRunning() }
            .startWithItem(LockDecision.SHOULD_NOT_LOCK)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { lockDecision.onNext(it) })
            .addTo(disposables)
    }

    private fun hasActivityRunning(): Boolean = hasRunningActivityUseCase()

    enum class LockDecision {
        SHOULD_LOCK_IF_NECESSARY,
        SHOULD_NOT_LOCK
    }

    companion object {

        private const val TIMEOUT_SECONDS = 30L
    }
}
