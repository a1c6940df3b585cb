/*
 * Wraps two scanners as one, so that both take the same frame in turn, stepOne first. start() and
 * stop() pass through to both. The chain counts as finished only once both steps are. process()
 * picks one of their two results.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.core.internal.failure
import com.welrora.vision.internal.ScannerException.StepException.NotReadyException

internal class ChainedScanStep<SCANNER_STEP>(
    internal val stepOne: ImageScanner<SCANNER_STEP>,
    internal val stepTwo: ImageScanner<SCANNER_STEP>
) : ImageScanner<SCANNER_STEP> {

    override fun start() {
        stepOne.start()
        stepTwo.start()
    }

    override fun stop() {
        stepOne.stop()
        stepTwo.stop()
    }

    /**
     * Read once at construction. stepTwo's controller is never used by the chain.
     */
    private val stepConfig = stepOne.stepController

    override fun isFinished() = stepOne.isFinished && stepTwo.isFinished
    override fun getStepController() = stepConfig
    internal val noResult = failure(NotReadyException)

    override suspend fun process(image: Image): Try<StepResult> {
        return when {
            isFinished() -> noResult
            else -> {
                // A finished step doesn't get the frame and counts as not ready.
                val step1Result = if (stepOne.isFinished) noResult else stepOne.process(image)
                val step2Result = if (stepTwo.isFinished) noResult else stepTwo.process(image)
                // A success wins, then a real failure, and only then the not-ready result
                when {
                    step1Result.isSuccess -> step1Result
                    step2Result.isSuccess -> step2Result
                    // Example: stepOne not ready while stepTwo fails with an error, so stepTwo's
                    // error is returned.
                    with(step1Result as Try.Failure) {
                        exception != NotReadyException
                    } -> step1Result

                    (step2Result as Try.Failure).exception == NotReadyException -> noResult
                    else -> step2Result
                }
            }
        }

    }
}
