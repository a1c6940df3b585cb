/*
 * Passes each selfie step result to resultListener as a success and then calls clearResult,
 * ignoring results once isFinished is set. advance and reset are empty, so this scanner never
 * moves or resets its composite step.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.success
import com.welrora.vision.selfie.SelfieScannerStep
import kotlin.coroutines.CoroutineContext

internal class SelfieScanner(
    imageSource: CallbackSource<Image>,
    compositeStep: CompositeStep<SelfieScannerStep>,
    override val coroutineContext: CoroutineContext,
) : ScannerStepBase<SelfieScannerStep>(imageSource, compositeStep, coroutineContext) {

    override fun advance() {
    }

    override fun reset() {
    }

    override fun onStepResult(stepResult: StepResult) {
        if (isFinished) return
        resultListener?.invoke(success(stepResult))
        clearResult()
    }
}
