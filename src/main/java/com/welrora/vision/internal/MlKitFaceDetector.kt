/*
 * Wraps the ML Kit face detector. It turns each detected Face into a FastFaceResult holding its
 * box, eye state and yaw. The base class's detectFaces runs the detection and applies the mapping.
 */
package com.welrora.vision.internal

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

internal class MlKitFaceDetector : FaceDetectorBase() {
    /**
     * Uses fast mode with no landmarks or contours. Classification is turned on so that the
     * eye-open probabilities are filled in. In ML Kit, the minimum face size of 0.4 is the head
     * width as a fraction of the image width.
     */
    override val detector: FaceDetector =
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.4f)
                .build()
        )

    override suspend fun detect(frame: MlKitFrame): List<FastFaceResult> =
        detectFaces(frame) { it.toFaceInfos() }

    /**
     * headEulerAngleY is ML Kit's head rotation about the vertical axis, in degrees.
     */
    private fun List<Face>.toFaceInfos(): List<FastFaceResult> = map {
        FastFaceResult(
            faceBox = it.boundingBox.toFaceBox(),
            isEyesOpen = it.areEyesOpen(),
            yaw = it.headEulerAngleY
        )
    }
}
