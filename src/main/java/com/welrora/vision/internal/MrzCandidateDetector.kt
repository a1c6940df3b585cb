/*
 * Runs MRZ detection on one camera image: the image is checked, converted to a frame within the
 * session's detection area and detected. The text boxes found are moved into full-image
 * coordinates for an optional area check, and the detector's results are then filtered.
 */
package com.welrora.vision.internal

import android.media.Image

/**
 * Provides MRZ recognition as a [RecognitionResult].
 */
internal class MrzCandidateDetector(
    private val imagePrecondition: SuspendConsumer<Image>,
    private val mrzDocumentDetector: DocumentFrameDetector,
    private val mrzCandidateFilter: SuspendTransformer<List<RecognitionResult>, List<RecognitionResult>>,
    private val imageConverter: ImageConverter,
    private val detectionAreaProvider: ScannerSessionProvider,
    private val imageSize: Pair<Int, Int>,
    private val areasPrecondition: SuspendConsumer<List<Rectangle>>?
) : SuspendTransformer<Image, List<RecognitionResult>> {

    override suspend fun process(input: Image): List<RecognitionResult> {
        imagePrecondition.accept(input)

        val detectionArea = detectionAreaProvider.session
        val frame = imageConverter.toFrame(
            input, imageSize.first, imageSize.second, detectionArea
        )

        val detectionResults = mrzDocumentDetector.detect(frame)
        // Only text results give areas; with no area consumer set the check is skipped, and it
        // never alters what is returned.
        areasPrecondition?.accept(extractAreas(
            detectionResults.filterIsInstance<RecognitionResult.TextResult>(), detectionArea
        ))
        return mrzCandidateFilter.process(detectionResults)
    }

    private fun offsetAreas(areas: List<Rectangle>, detectionArea: Rectangle): List<Rectangle> {
        // Boxes are relative to the detection area, so each is shifted by its left and top: a box
        // at (10,5) in an area at (100,200) moves to (110,205). The area itself is appended, so
        // the list is never empty.
        return areas.map { it.offset(detectionArea.left, detectionArea.top) } + listOf(detectionArea)
    }

    private fun extractAreas(results: List<RecognitionResult.TextResult>, detectionArea: Rectangle): List<Rectangle> {
        val areas = results.map { it.textEntities.map { it.second } }.flatten()
        return offsetAreas(areas, detectionArea)
    }
}
