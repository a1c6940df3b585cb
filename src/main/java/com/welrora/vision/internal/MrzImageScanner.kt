/*
 * Scans one image for an MRZ: the image is framed within the given rectangle and run through
 * detection and filtering, and a scanner image is built from the same input. The first filtered
 * MRZ result is returned with that image; otherwise only the image is returned.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.ScannerImage

/**
 * Image processing pipeline for MRZ scanning.
 */
internal class MrzImageScanner(
    private val imageConverter: ImageConverter,
    private val imageSize: Pair<Int, Int>,
    private val mrzDocumentDetector: DocumentFrameDetector,
    private val scannerImageCreator: SuspendTransformer<Pair<Image, Rectangle>, ScannerImage>,
    private val mrzCandidateInteractor: SuspendTransformer<List<RecognitionResult>, List<RecognitionResult>>
) : SuspendTransformer<Pair<Image, Rectangle>, StepResult> {

    override suspend fun process(input: Pair<Image, Rectangle>): StepResult {
        val frame = imageConverter.toFrame(
            input.first, imageSize.first, imageSize.second, input.second
        )
        val recognitionResults = try {
            mrzDocumentDetector.detect(frame)
        } catch (e: ScannerException.ModelsNotDownloadedException) {
            listOf()
        }

        val scannerImage = scannerImageCreator.process(input)
        val filteredResults = mrzCandidateInteractor.process(recognitionResults)
        val mrzResult = filteredResults.filterIsInstance<RecognitionResult.MrzResult<*>>().firstOrNull()
        return if (mrzResult != null) {
            ScanResult.MrzResult(scannerImage, mrzResult.mrz)
        } else {
            StepResult.ImageOnly(scannerImage)
        }
    }
}
