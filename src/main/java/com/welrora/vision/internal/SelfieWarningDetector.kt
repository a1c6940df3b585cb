/*
 * Turns detected faces into warnings: each face whose box area is more than 0.6 of the session's
 * area adds one FACE_TOO_CLOSE, so the list has one entry per such face and is empty when no face
 * is that large.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Generate any warnings that may be presented to the user when scanning a selfie
 */
internal class SelfieWarningDetector(private val dataSource: ConfigurableScanner<SelfieScannerConfig>) :
    SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {
    override suspend fun process(input: List<FaceResult>): List<SelfieScannerWarning> {
        val frameArea = dataSource.session

        return input.asSequence()
            .map { it.faceBox }
            .map { it.area to frameArea.area }
            .map { (faceArea, frameAreaSize) -> faceArea.toFloat() / frameAreaSize.toFloat() }
            .filter { it > 0.6 }
            .map { SelfieScannerWarning.FACE_TOO_CLOSE }
            .toList()
    }
}
