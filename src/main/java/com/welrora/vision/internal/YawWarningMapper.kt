/*
 * Maps face results to yaw warnings and ignores everything except fast face results.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Emits a yaw warning for every fast face result, skipping the leading
 * results whose yaw is above the limit
 */
internal object YawWarningMapper : SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>> {
    override suspend fun process(input: List<FaceResult>): List<SelfieScannerWarning> {
        return input
            .filterIsInstance<FaceResult.FastFaceResult>()
            .fold(
                initial = Pair(
                    first = mutableListOf<FaceResult.FastFaceResult>(),
                    second = false
                ),
                operation = { acc, face ->
                    val (list, isDetected) = acc
                    when {
                        // Once a face within the limit has been seen, every later face is kept
                        // whatever its yaw; for example, yaws 30, 10, 25 keep 10 and 25 and yield
                        // two warnings.
                        isDetected -> {
                            list.add(face)
                            acc
                        }
                        face.yaw.isYawTooBig() -> {
                            acc
                        }
                        else -> {
                            list.add(face)
                            Pair(list, true)
                        }
                    }
                }
            )
            .first
            .map { SelfieScannerWarning.FACE_YAW_TOO_BIG }
    }

    /**
     * The comparison is strict, so a yaw of exactly 20 counts as within the limit.
     */
    private fun Float.isYawTooBig() = this > 20f
}
