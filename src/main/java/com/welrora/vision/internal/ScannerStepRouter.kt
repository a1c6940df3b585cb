/*
 * Routes frames to one of two scanners, starting with the initial one and switching to the
 * after-trigger one the first time processing fails with a TimeoutException.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.core.internal.failure
import com.welrora.core.internal.handleError

// step interactor that passes image processing to the initial step interactor and switches
// to the after-trigger step interactor once a trigger failure is reported
internal open class ScannerStepRouter<SCANNER_STEP>(
    private val initialStepInteractor: ImageScanner<SCANNER_STEP>,
    private val afterTriggerStepInteractor: ImageScanner<SCANNER_STEP>
) : ImageScanner<SCANNER_STEP> {

    /**
     * Null until stop() runs and selects the initial scanner; process throws if it is called
     * before that.
     */
    private var currentStepInteractor: ImageScanner<SCANNER_STEP>? = null
    /**
     * Never reassigned, so a finished router always answers with the NotReadyException failure.
     */
    private val lastResult: Try<StepResult> = failure(ScannerException.StepException.NotReadyException)

    private fun switchToAfterTriggerStep() {
        // Repeated timeouts after the switch are no-ops.
        if (currentStepInteractor === afterTriggerStepInteractor) return

        currentStepInteractor?.start()
        afterTriggerStepInteractor.stop()
        currentStepInteractor = afterTriggerStepInteractor
    }

    override fun start() {
        currentStepInteractor?.start()
    }

    override fun stop() {
        currentStepInteractor = initialStepInteractor
        initialStepInteractor.stop()
    }

    override fun isFinished(): Boolean {
        return currentStepInteractor?.isFinished ?: false
    }

    override fun getStepController(): StepConfig<SCANNER_STEP> =
        currentStepInteractor?.stepController ?: initialStepInteractor.stepController

    override suspend fun process(image: Image): Try<StepResult> {
        if (isFinished()) return lastResult

        val result = checkNotNull(currentStepInteractor) {
            "Processing had started before step started"
        }.process(image)
        result.handleError {
            // The failing result is still returned to the caller; only later frames go to the
            // after-trigger scanner.
            if (it is ScannerException.TimeoutException) switchToAfterTriggerStep()
        }
        return result
    }

    override fun toString() = stepController.toString()
}
