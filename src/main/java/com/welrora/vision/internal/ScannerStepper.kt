package com.welrora.vision.internal

import com.welrora.vision.selfie.LivenessCheckType

/**
 * The steps of a selfie scan: the selfie itself and, with the head-turn liveness check, the turns of the head after it.
 */
internal class ScannerStepper<SCANNER_STEP>(
    private val selfieStep: ImageScanner<SCANNER_STEP>,
    private val livenessSteps: List<ImageScanner<SCANNER_STEP>>,
    private val livenessCheckType: LivenessCheckType
) : CallbackSource<List<ImageScanner<SCANNER_STEP>>> {

    override val value: List<ImageScanner<SCANNER_STEP>>
        get() = when (livenessCheckType) {
            LivenessCheckType.NONE -> listOf(selfieStep)
            LivenessCheckType.HEAD_TURN -> listOf(selfieStep) + livenessSteps
        }
}
