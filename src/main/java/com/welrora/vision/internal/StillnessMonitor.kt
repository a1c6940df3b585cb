package com.welrora.vision.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.hypot

/**
 * A simple condition checker that is true when the device is still. Stillness is defined as
 * sensed accelerometer quantity and gyroscope quantity staying below given threshold for
 * longer than the given timeout.
 *
 * @param gyroscopeFlow a flow of gyroscope values
 * @param accelerometerFlow a flow of accelerometer values
 * @param timeoutMillis time in milliseconds without motion after which the device is declared still
 * @param gyroscopeThreshold magnitude above which gyroscope values count as motion
 * @param accelerometerThreshold magnitude above which accelerometer values count as motion
 */
internal class StillnessMonitor(
    private val gyroscopeFlow: Flow<FloatArray>,
    private val accelerometerFlow: Flow<FloatArray>,
    private val timeoutMillis: Long = 200,
    private val gyroscopeThreshold: Float = 1.0f,
    private val accelerometerThreshold: Float = 1.0f,
    override val coroutineContext: CoroutineContext
) : CallbackSource<Boolean>, CoroutineScope, ScannerLifecycle {
    /**
     * True only once more than timeoutMillis has passed since the last motion. With the default
     * 200 and last motion at 1000 ms, the value turns true at 1201 ms. It starts false, since
     * lastMotionMillis begins at construction time.
     */
    override val value: Boolean
        get() = (System.currentTimeMillis() - lastMotionMillis) > timeoutMillis

    override fun addListener(function: suspend (Boolean) -> Unit) =
        super.addListener(function)

    override fun stop() {
        accelerometerJob?.cancel()
        gyroscopeJob?.cancel()
    }

    override fun start() {
        // Cancels any earlier collectors first, so calling start twice never leaves two jobs
        // writing lastMotionMillis.
        stop()
        accelerometerJob = launch {
            accelerometerFlow.collect {
                if (it.magnitude() > accelerometerThreshold) {
                    lastMotionMillis = System.currentTimeMillis()
                }
            }
        }
        gyroscopeJob = launch {
            gyroscopeFlow.collect {
                if (it.magnitude() > gyroscopeThreshold) {
                    lastMotionMillis = System.currentTimeMillis()
                }
            }
        }
    }

    private var accelerometerJob: Job? = null
    private var gyroscopeJob: Job? = null
    /**
     * Uses only the first three components and needs at least three; (3, 4, 0) gives 5.
     */
    private fun FloatArray.magnitude() =
        hypot(hypot(this[0].toDouble(), this[1].toDouble()), this[2].toDouble())

    /**
     * Volatile because both collector coroutines write it while value may be read from another
     * thread.
     */
    @Volatile
    private var lastMotionMillis = System.currentTimeMillis()
}
