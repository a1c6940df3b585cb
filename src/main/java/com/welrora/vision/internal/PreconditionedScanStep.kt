/*
 * Puts precondition handlers in front of a frame processor. Every precondition runs on each frame
 * before the processor gets the image and the session rectangle. The running flag reads as
 * finished: start() sets it and stops the preconditions, and stop() clears it and starts them. The
 * first frame that processes successfully sets it again, so the step ends there.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.core.internal.failure
import com.welrora.vision.internal.ScannerException.StepException.NotReadyException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class PreconditionedScanStep<SCANNER_STEP>(
    private val scannerDetectionAreaProvider: ScannerSessionProvider,
    private val preconditions: List<ScannerStepHandler<Unit>>,
    private val processor: SuspendTransformer<Pair<Image, Rectangle>, StepResult>,
    private val stepConfig: StepConfig<SCANNER_STEP>,
    override val coroutineContext: CoroutineContext
) : ImageScanner<SCANNER_STEP>, CoroutineScope {

    private var running: Boolean = false

    override fun start() {
        preconditions.forEach(ScannerStepHandler<*>::stop)
        running = true
    }

    // A step takes frames from its stop() on (as CompositeStep and RetryableCompositeStep drive it): its conditions
    // start with it.
    override fun stop() {
        running = false
        preconditions.forEach(ScannerStepHandler<*>::start)
    }

    /**
     * True means done, so a running step rejects frames.
     */
    override fun isFinished() = running

    override fun getStepController() = stepConfig

    override suspend fun process(image: Image): Try<StepResult> {
        return when {
            isFinished() -> failure(NotReadyException)
            else -> Try {
                // A precondition that throws stops the block there, so later preconditions and the
                // processor are skipped for this frame.
                preconditions.forEach { it.execute(Unit) }
                processor.process(Pair(image, scannerDetectionAreaProvider.session))
            }.also { if (it.isSuccess) running = true }
        }
    }
}
