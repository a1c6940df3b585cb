/*
 * Turns face results into yaw and closed-eye warnings, yaw warnings first. Only FastFaceResult
 * entries count.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning
import kotlin.math.abs

internal object YawAndEyesWarningMapper : SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {

    override suspend fun process(faces: List<FaceResult>): List<SelfieScannerWarning> {
        val fastFaces = faces.filterIsInstance<FastFaceResult>()
        // dropWhile skips only the leading faces within the limit. Every face after the first one
        // over it warns, so yaws 2, 10, 3 give two warnings.
        val yawWarning = fastFaces
            .dropWhile { isYawWithinLimit(it.yaw) }
            .map { SelfieScannerWarning.FACE_YAW_TOO_BIG }
        val eyeOpenWarning = fastFaces
            .dropWhile { it.isEyesOpen }
            .map { SelfieScannerWarning.EYES_CLOSED }
        return yawWarning + eyeOpenWarning
    }

    /**
     * The bound is strict, so a yaw of exactly ±6 counts as too big.
     */
    private fun isYawWithinLimit(yaw: Float) = abs(yaw) < 6f
}
