/*
 * Shared base for ML Kit face detectors. detectFaces runs the detector on one frame, suspends
 * until the task finishes and maps the faces with the caller's transform, while helpers judge open
 * eyes and widen a face box.
 */
package com.welrora.vision.internal

import android.graphics.Rect

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal abstract class FaceDetectorBase : SelfieFrameDetector {

    protected abstract val detector: FaceDetector

    protected suspend fun <T : List<FaceResult>> detectFaces(
        frame: MlKitFrame,
        transform: (List<Face>) -> T
    ): T {
        // Success resumes with the transformed faces, failure resumes with the error, and
        // cancellation resumes with a CancellationException.
        return suspendCoroutine { cont ->
            detector.process(frame.toInputImage())
                .addOnSuccessListener { faces ->
                    cont.resume(transform.invoke(faces))
                }
                .addOnFailureListener { e ->
                    cont.resumeWithException(
                        if (e is MlKitException && e.errorCode == 14) {
                            ScannerException.ModelsNotDownloadedException
                        } else {
                            e
                        }
                    )
                }
                .addOnCanceledListener {
                    cont.resumeWithException(CancellationException())
                }
        }
    }

    override fun close() {
        detector.close()
    }

    protected fun Face.areEyesOpen(): Boolean {
        val rightEyeOpenProbability = this.rightEyeOpenProbability
        val leftEyeOpenProbability = this.leftEyeOpenProbability
        // Both probabilities must be present and at least 0.6; if either is null, the eyes count
        // as closed.
        return if (rightEyeOpenProbability != null && leftEyeOpenProbability != null) {
            rightEyeOpenProbability >= 0.6f && leftEyeOpenProbability >= 0.6f
        } else {
            false
        }
    }

    @Suppress("MagicNumber")
    protected fun Rect.toFaceBox(): Rectangle {
        return rectToRectangle().copy(
            left = scale(left, -0.1f),
            top = scale(top, 0.1f),
            right = scale(right, 0.1f)
        )
    }

    private fun scale(value: Int, factor: Float): Int = (value * (1 - factor)).toInt()
}
