package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try

/**
 * [CompositeStep] that calls `moveToNext` as soon as the current sub-step
 * produces a successful result, and then returns that result.
 * Resetting the current step does nothing.
 */
class AdvancingCompositeStep<SCANNER_STEP>(
    subStepInteractors: List<ImageScanner<SCANNER_STEP>>,
) : CompositeStep<SCANNER_STEP>(subStepInteractors) {

    override fun resetCurrentStep() {
        // nothing to reset
    }

    override suspend fun process(image: Image): Try<StepResult> {
        val result = super.process(image)
        // Any success advances at once, so the next image goes to the next sub-step; a failure
        // keeps the current sub-step.
        if (result.isSuccess) {
            moveToNext()
        }
        return result
    }
}
