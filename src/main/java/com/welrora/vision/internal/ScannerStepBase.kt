package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scanner of a scan's steps, as the modules bind it. */
internal typealias Scanner<SCANNER_STEP> = CompositeStepScanner<SCANNER_STEP>

/**
 * Runs the camera's frames through the current step of [compositeStep]: a step's result goes to [onStepResult], a
 * failure other than "not ready" to the result listener. [advance] and [reset] move or repeat the current step; once
 * the last step is done, [isFinished] is set and the cancel listener hears that the scan is over.
 */
internal abstract class ScannerStepBase<SCANNER_STEP>(
    private val imageSource: CallbackSource<Image>,
    private val compositeStep: CompositeStep<SCANNER_STEP>,
    override val coroutineContext: CoroutineContext,
) : Scanner<SCANNER_STEP>, CoroutineScope {

    protected var stepListener: ((StepConfig<SCANNER_STEP>) -> Unit)? = null
    protected var resultListener: ((Try<StepResult>) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    protected var isFinished: Boolean = false
        set(value) {
            field = value
            if (value) cancelListener?.invoke()
        }

    protected val stepController: StepConfig<SCANNER_STEP>
        get() = compositeStep.stepController

    abstract fun advance()

    abstract fun reset()

    abstract fun onStepResult(stepResult: StepResult)

    /** Lets the current step take the next frame after a delivered result. */
    protected fun clearResult() {
        compositeStep.stop()
    }

    override fun start() {
        imageSource.addListener { image ->
            if (isFinished) return@addListener
            when (val result = compositeStep.process(image)) {
                is Try.Success -> {
                    onStepResult(result.value)
                    if (compositeStep.isFinished()) isFinished = true
                }
                is Try.Failure -> if (result.exception !is ScannerException.StepException.NotReadyException) {
                    resultListener?.invoke(result)
                }
            }
        }
        // the steps take frames once stopped (RetryableCompositeStep processes from its stop() on)
        compositeStep.stop()
        (imageSource as? ScannerLifecycle)?.start()
        stepListener?.invoke(stepController)
    }

    override fun stop() {
        (imageSource as? ScannerLifecycle)?.stop()
        compositeStep.start()
    }

    override fun moveToNextStep() = advance()

    override fun resetCurrentStep() = reset()

    override fun setOnStateChangeListener(listener: Function1<StepConfig<SCANNER_STEP>, Unit>) {
        stepListener = listener
    }

    override fun setOnCancelListener(listener: Function0<Unit>) {
        cancelListener = listener
    }

    override fun setOnResultListener(listener: Function1<Try<StepResult>, Unit>) {
        resultListener = listener
    }

    override fun getState(): StepConfig<SCANNER_STEP> = stepController
}
