/*
 * Keeps the SMS code screen's state in one BehaviorSubject, exposed as uiModel; each change copies
 * the latest UiModel and emits the copy. start begins the first resend countdown, a one-second
 * ticker that lowers secondsUntilResend. onResend restarts the countdown with the seconds that
 * resend returns. onSubmit hands the code to the subclass's verify and, on success, emits a
 * Consumable on verified so the screen can react once.
 */
package de.lanrovo.phonenumberinput.presentation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * An SMS code screen: the code is checked when submitted; a new code can be asked for once the
 * countdown has run out, which starts it again.
 */
abstract class SmsCodeViewModel : BaseViewModel() {

    data class UiModel(
        val code: String = "",
        val secondsUntilResend: Int = 0,
        val submitting: Boolean = false,
        val failed: Boolean = false,
    ) {
        /**
         * Submitting needs at least CODE_LENGTH characters, so "123" cannot be submitted and
         * "1234" can; a running submit blocks another one.
         */
        val canSubmit: Boolean get() = code.length >= CODE_LENGTH && !submitting
        val canResend: Boolean get() = secondsUntilResend <= 0 && !submitting
    }

    private val state = BehaviorSubject.createDefault(UiModel())
    private val verifiedSubject = PublishSubject.create<Consumable<Unit>>()
    private var countdown: Disposable? = null
    /**
     * Guards start so that later calls leave the countdown that is already running alone.
     */
    private var started = false

    val uiModel: Observable<UiModel> = state
    val verified: Observable<Consumable<Unit>> = verifiedSubject

    protected abstract fun verify(code: String): Completable

    /**
     * Asks for a new code; emits the seconds until the next one may be asked for.
     */
    protected abstract fun resend(): Single<Int>

    fun start(initialCountdown: Int) {
        if (started) return
        started = true
        startCountdown(initialCountdown)
    }

    private fun startCountdown(seconds: Int) {
        // Disposing the previous ticker first keeps two tickers from lowering the same value,
        // which would count down twice as fast.
        countdown?.dispose()
        state.onNext(state.value!!.copy(secondsUntilResend = seconds))
        // take limits the ticks to the starting value, so a start of 30 emits 30 ticks and ends at
        // 0. A negative start is clamped to no ticks, and canResend treats the value left in place
        // as run out.
        countdown = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
            .take(seconds.toLong().coerceAtLeast(0))
            .observe { state.onNext(state.value!!.copy(secondsUntilResend = state.value!!.secondsUntilResend - 1)) }
    }

    /**
     * Non-digits are dropped, so typing "12-34" stores "1234".
     */
    fun onCodeChanged(code: String) = state.onNext(state.value!!.copy(code = code.filter(Char::isDigit), failed = false))

    fun onSubmit() {
        val now = state.value!!
        if (!now.canSubmit) return
        state.onNext(now.copy(submitting = true, failed = false))
        // On failure the code is cleared as well, so the next try starts from an empty field.
        verify(now.code).observe(
            {
                state.onNext(state.value!!.copy(submitting = false))
                verifiedSubject.onNext(Consumable(Unit))
            },
            { state.onNext(state.value!!.copy(submitting = false, failed = true, code = "")) },
        )
    }

    fun onResend() {
        if (!state.value!!.canResend) return
        // On success the returned seconds restart the countdown. On failure only failed is set;
        // the countdown stays at or below zero, so the resend link remains.
        resend().observe(::startCountdown) { state.onNext(state.value!!.copy(failed = true)) }
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
