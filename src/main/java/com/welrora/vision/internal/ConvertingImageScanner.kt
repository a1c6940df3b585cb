/*
 * Runs the image and rectangle pair through the converter and wraps the resulting scanner image in
 * an image-only step result, with no recognition.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.ScannerImage

/**
 * No-op image processing step
 */
internal class ConvertingImageScanner(
    private val converter: SuspendTransformer<Pair<Image, Rectangle>, ScannerImage>
) : SuspendTransformer<Pair<Image, Rectangle>, StepResult> {
    override suspend fun process(input: Pair<Image, Rectangle>): StepResult {
        val scannerImage = converter.process(input)
        return StepResult.ImageOnly(scannerImage)
    }
}
