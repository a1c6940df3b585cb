/*
 * Drives a document scan through a CompositeStep. Each step result goes to resultListener as a
 * success until the scan is finished. advance and reset move or restart the current sub-step and
 * pass the new stepController to stepListener. A CodedException thrown by the composite step
 * reaches resultListener as a failure.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.failure
import com.welrora.core.internal.success
import com.welrora.vision.document.DocumentScannerStep
import kotlin.coroutines.CoroutineContext

internal class DocumentStepScanner(
    imageSource: CallbackSource<Image>,
    private val compositeStep: CompositeStep<DocumentScannerStep>,
    override val coroutineContext: CoroutineContext,
) : ScannerStepBase<DocumentScannerStep>(imageSource, compositeStep, coroutineContext) {

    override fun onStepResult(stepResult: StepResult) {
        if (isFinished) return
        resultListener?.invoke(success(stepResult))
    }

    /**
     * When moveToNext leaves the composite step finished, isFinished is set instead of notifying,
     * so onStepResult drops any later results.
     */
    override fun advance() {
        try {
            compositeStep.moveToNext()
            if (compositeStep.isFinished()) {
                isFinished = true
            } else {
                notifyCompletion()
            }
        } catch (error: ScannerException.CodedException) {
            onFailure(error)
        }
    }

    override fun reset() {
        try {
            compositeStep.resetCurrentStep()
            notifyCompletion()
        } catch (error: ScannerException.CodedException) {
            onFailure(error)
        }
    }

    private fun notifyCompletion() {
        stepListener?.invoke(stepController)
    }

    private fun onFailure(error: ScannerException.CodedException) {
        resultListener?.invoke(failure(error))
    }
}
