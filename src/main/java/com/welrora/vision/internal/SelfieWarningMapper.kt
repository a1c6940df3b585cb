package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerWarning

/** Warns of each face that does not lie wholly inside the scanner's face detection area. */
internal class SelfieWarningMapper(private val dataSource: ConfigurableScanner<SelfieScannerConfig>) :
    SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {

    override suspend fun process(input: List<FaceResult>): List<SelfieScannerWarning> {
        val area = dataSource.session
        return input.map { it.faceBox }
            .filterNot { it.left >= area.left && it.top >= area.top && it.right <= area.right && it.bottom <= area.bottom }
            .map { SelfieScannerWarning.FACE_NOT_IN_FRAME }
    }
}
