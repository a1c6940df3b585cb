/*
 * Gates a CompositeStep with a ProcessingStatus, so the current sub-step can only be advanced
 * after a success and only reset while processing or failed. stop enters PROCESSING. process calls
 * the sub-step only in that state and records the outcome. moveToNext or resetCurrentStep in a
 * disallowed state starts the sub-step, marks FAILED and throws a CodedException.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.core.internal.failure

class RetryableCompositeStep<SCANNER_STEP>(subSteps: List<ImageScanner<SCANNER_STEP>>) :
    CompositeStep<SCANNER_STEP>(subSteps) {

    /**
     * Null until the first stop(); until then, and in any state but PROCESSING, process
     * returns NotReady without calling the sub-step.
     */
    private var state: ProcessingStatus? = null
    private val defaultResult: Try<StepResult> = failure(ScannerException.StepException.NotReadyException)

    /**
     * An interrupted PROCESSING state becomes FAILED, and isFinished reports true until the next
     * stop.
     */
    override fun start() {
        super.start()
        if (state == ProcessingStatus.PROCESSING) {
            state = ProcessingStatus.FAILED
        }
        finished = true
    }

    override fun stop() {
        super.stop()
        finished = false
        state = ProcessingStatus.PROCESSING
    }

    override fun moveToNext() {
        when (state) {
            ProcessingStatus.SUCCEED -> {
                super.moveToNext()
                // super.moveToNext calls stop on the next sub-step, not this.stop, so PROCESSING
                // is restored here; after the last sub-step the state stays SUCCEED.
                if (!isFinished()) {
                    state = ProcessingStatus.PROCESSING
                }
            }

            ProcessingStatus.PROCESSING, ProcessingStatus.FAILED, null -> {
                super.start()
                state = ProcessingStatus.FAILED
                throw ScannerException.CodedException(
                    ScannerError.MOVE_TO_NEXT_STEP_NOT_ALLOWED
                )
            }
        }
    }

    override fun resetCurrentStep() {
        when (state) {
            ProcessingStatus.PROCESSING, ProcessingStatus.FAILED -> {
                super.start()
                this.stop()
            }

            ProcessingStatus.SUCCEED, null -> {
                super.start()
                state = ProcessingStatus.FAILED
                throw ScannerException.CodedException(
                    ScannerError.RESET_CURRENT_STEP_NOT_ALLOWED
                )
            }
        }
    }

    override suspend fun process(image: Image): Try<StepResult> {
        return when (state) {
            ProcessingStatus.PROCESSING -> {
                val result = super.process(image)
                updateState(result)
                result
            }

            ProcessingStatus.SUCCEED, ProcessingStatus.FAILED, null -> {
                updateState(defaultResult)
                defaultResult
            }
        }
    }

    private fun updateState(result: Try<StepResult>) {
        state = when (result) {
            is Try.Failure -> {
                if (result.exception is ScannerException.CodedException) {
                    ProcessingStatus.FAILED
                } else {
                    // A failure whose exception isn't a CodedException keeps the current state, so
                    // a PROCESSING step is tried again with the next image.
                    state
                }
            }

            is Try.Success<*> -> ProcessingStatus.SUCCEED
        }
    }
}
