/*
 * Runs the base pipeline scan unchanged, then rewrites its failure: a missing-models error becomes
 * a timeout when the config's manual selfie policy is on. The pipeline pieces come in as
 * constructor arguments, go to the base class, and are exposed again through the property
 * overrides that the base scan reads.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.core.internal.handleErrorWith
import com.welrora.vision.selfie.SelfieScannerConfig

/**
 * A wrapper class that delegates to the superclass [PipelineScanner] and maps a
 * [ScannerException.ModelsNotDownloadedException] to a [ScannerException.TimeoutException] when
 * the [SelfieScannerConfig.includeManualSelfiePolicy] is true.
 */
internal class SelfieStepDefinition<SCANNER_STEP, SCANNER_WARNING : Enum<*>, DETECTION>(
    private val config: SelfieScannerConfig,
    private val stepConfig2: StepConfig<SCANNER_STEP>,
    private val preconditions2: List<ScannerStepHandler<Unit>>,
    private val errors2: List<SuspendConsumer<List<DETECTION>>>,
    private val warnings2: List<SuspendTransformer<List<DETECTION>, List<SCANNER_WARNING>>>,
    private val processor2: SuspendTransformer<Pair<Image, DETECTION>, StepResult>,
    private val detector2: SuspendTransformer<Image, List<DETECTION>>,
    private val postProcessors2: List<SuspendConsumer<Pair<Image, List<DETECTION>>>> = emptyList()
) : PipelineScanner<SCANNER_STEP, SCANNER_WARNING, DETECTION>(
    stepConfig2,
    preconditions2,
    errors2,
    warnings2,
    processor2,
    detector2,
    postProcessors2
) {

    /**
     * The base scan reads these open properties, and each override returns the same object given
     * to the super constructor, so the pipeline behaves as the base one does.
     */
    override val preconditions: List<ScannerStepHandler<Unit>>
        get() = preconditions2

    override val errors: List<SuspendConsumer<List<DETECTION>>>
        get() = errors2

    override val warnings: List<SuspendTransformer<List<DETECTION>, List<SCANNER_WARNING>>>
        get() = warnings2

    override val processor: SuspendTransformer<Pair<Image, DETECTION>, StepResult>
        get() = processor2

    override val detector: SuspendTransformer<Image, List<DETECTION>>
        get() = detector2

    override val postProcessors: List<SuspendConsumer<Pair<Image, List<DETECTION>>>>
        get() = postProcessors2

    /**
     * Returns the same StepConfig that was passed to the super constructor as its stepConfig.
     */
    override fun getStepController(): StepConfig<SCANNER_STEP> = stepConfig2

    override suspend fun scan(image: Image): Try<StepResult> {
        // The base scan has already turned non-fatal throwables into Try.Failure; fatal JVM errors
        // and interruptions are rethrown and never reach this handler.
        return super.scan(image).handleErrorWith {
            // Every error is raised again, and only which one changes. For example,
            // ModelsNotDownloadedException with includeManualSelfiePolicy set to true becomes
            // TimeoutException, while a WarningException passes through as it is.
            Try.raiseError(
                if (it is ScannerException.ModelsNotDownloadedException && config.includeManualSelfiePolicy) {
                    ScannerException.TimeoutException
                } else {
                    it
                }
            )
        }
    }
}
