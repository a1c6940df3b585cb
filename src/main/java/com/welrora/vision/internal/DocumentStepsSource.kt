/*
 * Builds a document scan's ordered step list anew each time value is read. sides() picks the
 * sides, step() makes one step per side and angle, and readableSide() selects the one step that
 * auto-detects. That step waits on the steady preconditions: for a driver's licence it goes to its
 * own processor, and otherwise to a detection pipeline with warnings and frame post-processors.
 * Every other step waits on triggerPrecondition and builds its result with stepResultCreator.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepWarning
import kotlin.coroutines.CoroutineContext

/**
 * The steps of a document's scan: each side that [config]'s document has (a passport only its front), straight and,
 * with guided scanning, angled. The side that carries the machine-readable zone (a passport's front, an identity
 * card's back) or a driver's licence's barcode is taken as soon as it is read, while the device holds still; every other
 * step is taken on a snapshot.
 */
internal class DocumentStepsSource(
    private val config: DocumentScannerConfig,
    private val scanner: ConfigurableScanner<DocumentScannerConfig>,
    private val steady: List<ScannerStepHandler<Unit>>,
    private val scanners: List<SuspendTransformer<List<RecognitionResult>, List<DocumentScannerStepWarning>>>,
    private val processorInteractor: SuspendTransformer<Pair<Image, RecognitionResult.MrzResult<MrzInfo>>, StepResult>,
    private val stepResultCreator: SuspendTransformer<Pair<Image, Rectangle>, StepResult>,
    private val driversLicenceBackProcessor: SuspendTransformer<Pair<Image, Rectangle>, StepResult>,
    private val imageToDetections: SuspendTransformer<Image, List<RecognitionResult>>,
    private val triggerPrecondition: ScannerStepHandler<Unit>,
    private val frameProcessors: List<SuspendConsumer<Pair<Image, List<RecognitionResult>>>>,
    private val context: CoroutineContext,
) : CallbackSource<List<ImageScanner<DocumentScannerStep>>> {

    /**
     * Steps are ordered per side, straight before angled: an ID card with guided scanning gives
     * front, front angled, back, back angled (4 steps); a passport without guided scanning gives
     * 1.
     */
    override val value: List<ImageScanner<DocumentScannerStep>>
        get() = sides().flatMap { side ->
            listOfNotNull(step(side, angled = false), if (config.isGuidedScanEnabled) step(side, angled = true) else null)
        }

    private fun sides(): List<DocumentFileSide> = when (config.documentType) {
        DocumentType.PASSPORT -> listOf(DocumentFileSide.FRONT)
        else -> listOf(DocumentFileSide.FRONT, DocumentFileSide.BACK)
    }

    /**
     * Any document type other than these four has no readable side, so none of its steps
     * auto-detect.
     */
    private fun readableSide(): DocumentFileSide? = when (config.documentType) {
        DocumentType.PASSPORT -> DocumentFileSide.FRONT
        DocumentType.ID_CARD, DocumentType.RESIDENCE_PERMIT, DocumentType.DRIVERS_LICENSE -> DocumentFileSide.BACK
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun step(side: DocumentFileSide, angled: Boolean): ImageScanner<DocumentScannerStep> {
        // Angled steps never auto-detect, so an ID card's angled back step still waits for a
        // snapshot.
        val autoDetect = !angled && side == readableSide()
        val stepConfig = StepConfig(DocumentScannerStep(side, angled, autoDetect))
        return when {
            autoDetect && config.documentType == DocumentType.DRIVERS_LICENSE ->
                PreconditionedScanStep(scanner, steady, driversLicenceBackProcessor, stepConfig, context)
            // Here frames must be steady, no error checks run, scanners produce warnings, and each
            // frame with its detections goes to frameProcessors.
            autoDetect -> PipelineScanner<DocumentScannerStep, DocumentScannerStepWarning, RecognitionResult>(
                stepConfig = stepConfig,
                preconditions = steady,
                errors = emptyList(),
                warnings = scanners,
                processor = processorInteractor as SuspendTransformer<Pair<Image, RecognitionResult>, StepResult>,
                detector = imageToDetections,
                postProcessors = frameProcessors
            )
            else -> PreconditionedScanStep(scanner, listOf(triggerPrecondition), stepResultCreator, stepConfig, context)
        }
    }
}
