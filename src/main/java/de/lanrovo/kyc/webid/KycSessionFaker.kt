/*
 * Stands in for a real video-call session. When subscribed, it fires state-change and
 * queue-progress callbacks in a fixed, timed order that ends with the call answered. Each step
 * adds a callback to one Completable chain, and the delays between steps set the pacing. The
 * callbacks always get fixed "old" values rather than the previous ones.
 */
package de.lanrovo.kyc.webid

import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

internal class KycSessionFaker {
    fun run(
        stateChangedListener: (newState: EVideoCallState, oldState: EVideoCallState) -> Unit,
        holdTheLineProgressChangedListener: (holdTheLineProgress: HoldTheLineProgress, oldHoldTheLineProgress: HoldTheLineProgress) -> Unit
    ): Completable {

        val step = TimeUnit.SECONDS
        val initialDelay = 1.toLong()
        val queueStepDelay = 2.toLong()
        val exitQueueDelay = 1.toLong()

        // Timeline after subscription: at 1 s the local stream is created, at 3 s the queue is (5,
        // 3), at 5 s (3, 2), at 6 s (2, 1), and at 7 s the remote stream is created, with the call
        // answered right after. timer and delay run on RxJava's computation scheduler, so the
        // listeners are not called on the main thread.
        return Completable
            .timer(initialDelay, step)
            .let {
                it.changeStateTo(
                    EVideoCallState.MEDIA_STREAM_LOCAL_CREATED,
                    stateChangedListener
                )
            }
            .delay(queueStepDelay, step)
            .let {
                it.changeQueueTo(
                    5,
                    3,
                    holdTheLineProgressChangedListener
                )
            }
            .delay(queueStepDelay, step)
            .let {
                it.changeQueueTo(
                    3,
                    2,
                    holdTheLineProgressChangedListener
                )
            }
            .delay(exitQueueDelay, step)
            .let {
                it.changeQueueTo(
                    2,
                    1,
                    holdTheLineProgressChangedListener
                )
            }
            .delay(exitQueueDelay, step)
            .let {
                it.changeStateTo(
                    EVideoCallState.MEDIA_STREAM_REMOTE_CREATED,
                    stateChangedListener
                )
            }
            .let { it.changeStateTo(EVideoCallState.CALL_GET_ANSWERED, stateChangedListener) }
    }

    /**
     * The old state is always reported as NEW. If the listener throws, fromCallable turns that
     * into an error and the later steps never run.
     */
    private fun Completable.changeStateTo(
        state: EVideoCallState,
        stateChangedListener: (newState: EVideoCallState, oldState: EVideoCallState) -> Unit
    ): Completable =
        this.andThen(Completable.fromCallable {
            stateChangedListener.invoke(
                state,
                EVideoCallState.NEW
            )
        })

    /**
     * The arguments go into HoldTheLineProgress in the order time then position, and the old
     * progress is always reported as (0, 0).
     */
    private fun Completable.changeQueueTo(
        time: Int,
        position: Int,
        holdTheLineProgressChangedListener: (holdTheLineProgress: HoldTheLineProgress, oldHoldTheLineProgress: HoldTheLineProgress) -> Unit
    ): Completable =
        this.andThen(Completable.fromCallable {
            val newHoldTheLineProgress = HoldTheLineProgress(time, position)
            val old = HoldTheLineProgress(0, 0)
            holdTheLineProgressChangedListener.invoke(newHoldTheLineProgress, old)
        })
}
