/*
 * Maps each upstream error to a delayed timer that triggers a resubscribe, or, once a fixed retry
 * budget is spent, to that error itself.
 */
package de.lanrovo.common.tooling.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Helper to add retry mechanism to RX event streams.
 */
class RetryWithDelay(
    private val numberOfRetries: NumberOfRetries,
    private val delay: Delay,
    private val scheduler: Scheduler
) : Function<Observable<Throwable>, Observable<*>> {

    /**
     * Kept by this instance and never reset, so the budget is shared by every stream using it.
     */
    private var retryCount = 0

    /**
     * With Fixed(2), the first and second errors get timers and the third error is passed on.
     */
    override fun apply(attempts: Observable<Throwable>): Observable<*> = attempts
        .flatMap { e: Throwable ->
            when (numberOfRetries) {
                NumberOfRetries.Infinite -> timer()
                is NumberOfRetries.Fixed ->
                    if (retryCount++ < numberOfRetries.count) timer() else Observable.error<Long>(e)
            }
        }

    /**
     * The same delay is used on every retry.
     */
    private fun timer(): Observable<Long> = Observable.timer(delay.delay, delay.unit, scheduler)

    data class Delay(val delay: Long, val unit: TimeUnit)

    sealed class NumberOfRetries {
        object Infinite : NumberOfRetries()
        data class Fixed(val count: Int) : NumberOfRetries()
    }
}
