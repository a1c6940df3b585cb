/*
 * Defines the step result variant pairing a scanner image with the MRZ information recognized in
 * it.
 */
package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.ScannerImage

sealed class ScanResult(image: ScannerImage) : StepResult(image) {
    data class MrzResult(
        override val image: ScannerImage,
        val mrz: MrzInfo,
    ) : ScanResult(image)
}
