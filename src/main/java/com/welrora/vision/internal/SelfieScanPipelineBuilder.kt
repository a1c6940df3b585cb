/*
 * Gathers the parts of a selfie scan pipeline in settable properties, then assembles them into a
 * PipelineScanner for the given step. Both lateinit properties must be set before build, or the
 * read throws UninitializedPropertyAccessException. The rest default to disabled and empty lists.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning

internal class SelfieScanPipelineBuilder(private val scannerStep: SelfieScannerStep) {

    var enabled = false
    var triggers = emptyList<ScannerStepHandler<Unit>>()
    var frameProcessors = emptyList<SuspendConsumer<List<FaceResult>>>()
    var warningProcessors = emptyList<SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>>>()
    lateinit var processor: SuspendTransformer<Pair<Image, FaceResult>, StepResult>
    lateinit var imageToDetections: SuspendTransformer<Image, List<FaceResult>>

    /**
     * Triggers become the scanner's preconditions and frame processors become its errors.
     */
    fun build(): ImageScanner<SelfieScannerStep> = PipelineScanner(
        stepConfig = StepConfig(scannerStep, enabled),
        preconditions = triggers,
        errors = frameProcessors,
        warnings = warningProcessors,
        processor = processor,
        detector = imageToDetections
    )
}
