/*
 * Turns face results into yaw warnings, one SelfieScannerWarning.FACE_YAW_TOO_BIG per face that is
 * kept; results other than FastFaceResult are ignored.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning

internal object YawWarningFilter : SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {

    // Leading faces with a too big yaw are skipped; every face after them yields a warning
    override suspend fun process(data: List<FaceResult>): List<SelfieScannerWarning> {
        // Example: yaws -30, 5 and -25 skip the first face and keep the other two, giving two
        // warnings.
        return data.filterIsInstance<FastFaceResult>()
            .fold(false to emptyList<FastFaceResult>()) { (stop, res), fastFaceResult ->
                if (stop) true to res + fastFaceResult
                else {
                    if (!isYawTooBig(fastFaceResult.yaw)) {
                        true to res + fastFaceResult
                    } else false to res
                }
            }.let { (_, results) -> results.map { SelfieScannerWarning.FACE_YAW_TOO_BIG } }
    }

    /**
     * Only a yaw strictly below -20 counts; -20 itself does not.
     */
    private fun isYawTooBig(yaw: Float): Boolean {
        return yaw < -20
    }
}
