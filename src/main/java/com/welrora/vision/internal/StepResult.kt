package com.welrora.vision.internal

import com.welrora.vision.ScannerImage

/**
 * Outcome emitted by an inner [ImageScanner] step on a successful image
 * processing pass.
 */
sealed class StepResult(open val image: ScannerImage) {

    /**
     * Result that carries only the scanned image.
     */
    data class ImageOnly(override val image: ScannerImage) : StepResult(image)
}
