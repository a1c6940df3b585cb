/*
 * Flags faces that look too small in the frame: it compares each face box's area with the area of
 * the session box from the config source and turns every small face into a FACE_TOO_FAR warning.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning

internal class FaceWarningChecker(
    private val dataSource: ConfigurableScanner<SelfieScannerConfig>
) : SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {
    override suspend fun process(list: List<FaceResult>): List<SelfieScannerWarning> {
        val referenceBox = dataSource.session
        // takeWhile stops at the first face whose area ratio is 0.2 or more. For example, with a
        // session area of 10000, faces of 1500, 3000 and 1000 give ratios 0.15, 0.3 and 0.1, which
        // yields one warning. An empty list yields no warnings.
        return list.asSequence().map { it.faceBox }.map { faceBox ->
            faceBox.area to referenceBox.area
        }.map { (faceArea, detectionArea) ->
            faceArea.toFloat() / detectionArea
        }.takeWhile { faceToDetectionAreaRatio ->
            faceToDetectionAreaRatio < 0.2
        }.map {
            SelfieScannerWarning.FACE_TOO_FAR
        }.toList()
    }
}
