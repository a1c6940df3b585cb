/*
 * Crops around a detected face: the face result yields a rectangle, and the image plus that
 * rectangle go to the image creator, returned as an image-only result.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.ScannerImage

/**
 * Provides 'Smart Cropping' image processing step.
 */
internal class CroppedImageScanner(
    private val croppingAreaExtractor: SuspendTransformer<FaceResult, Rectangle>,
    private val scannerImageCreator: SuspendTransformer<Pair<Image, Rectangle>, ScannerImage>
) : SuspendTransformer<Pair<Image, FaceResult>, StepResult> {
    override suspend fun process(input: Pair<Image, FaceResult>): StepResult {
        val croppingArea = croppingAreaExtractor.process(input.second)
        // The original image is paired with the derived area, not with the face box itself.
        val scannerImage = scannerImageCreator.process(input.first to croppingArea)
        return ImageResult.ImageOnlyResult(scannerImage)
    }
}
