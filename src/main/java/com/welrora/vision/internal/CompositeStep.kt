package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try

/**
 * An abstract class that represents a composite step consisting of multiple sub-steps.
 * It implements the [ImageScanner] interface and delegates the image processing to the current sub-step.
 *
 * @param SCANNER_STEP The type of the scanner step.
 *
 * @property finished A boolean indicating whether the composite step has finished.
 * @property stepIterator An iterator over the sub-steps of the composite step.
 * @property currentStep The current sub-step being processed.
 *
 * @constructor Creates a new instance of [CompositeStep] with the given list of sub-steps.
 *
 * @method start Starts the current sub-step.
 * @method stop Stops the current sub-step.
 * @method isFinished Returns whether the composite step has finished.
 * @method moveToNext Moves to the next sub-step if there is one, otherwise marks the composite step as finished.
 * @method getStepController Returns the step controller of the current sub-step.
 * @method processImage Processes the given image using the current sub-step.
 */
abstract class CompositeStep<SCANNER_STEP>(subSteps: List<ImageScanner<SCANNER_STEP>>) :
    ImageScanner<SCANNER_STEP> {

    /**
     * Public and mutable so subclasses can set it outside moveToNext.
     */
    var finished = false

    private val stepIterator = subSteps.iterator()

    /**
     * The first sub-step is taken at construction, so an empty list throws NoSuchElementException
     * here.
     */
    private var currentStep = stepIterator.next()

    override fun start() {
        currentStep.start()
    }

    override fun stop() {
        currentStep.stop()
    }

    override fun isFinished() = finished

    open fun moveToNext() {
        currentStep.start()
        // Advancing stops once the current controller marks its step as the last one, even if more
        // sub-steps remain; the composite is then finished.
        if (stepIterator.hasNext() && !stepController.shouldBeLastStep) {
            val nextStep = stepIterator.next()
            nextStep.stop()
            currentStep = nextStep
        } else {
            finished = true
        }
    }

    abstract fun resetCurrentStep()

    /**
     * This follows the current sub-step, so it returns a different controller after each
     * successful moveToNext.
     */
    override fun getStepController(): StepConfig<SCANNER_STEP> = currentStep.stepController

    override suspend fun process(image: Image): Try<StepResult> = currentStep.process(image)
}
