/*
 * Defines the step result variant that carries only a scanner image, with no recognition data.
 */
package com.welrora.vision.internal

import com.welrora.vision.ScannerImage

sealed class ImageResult(
    image: ScannerImage,
) : StepResult(image) {
    /**
     * Holds only the image.
     */
    data class ImageOnlyResult(
        override val image: ScannerImage,
    ) : ImageResult(image)
}
