package com.welrora.vision.internal

/**
 * A face that the selfie detector found in a frame: its box in the frame and, from the fast detector, whether both
 * eyes are open and the head's yaw (its Euler angle Y, in degrees).
 */
sealed class FaceResult(open val faceBox: Rectangle) {
    data class FastFaceResult(
        override val faceBox: Rectangle,
        val isEyesOpen: Boolean,
        val yaw: Float,
    ) : FaceResult(faceBox)
}

typealias FastFaceResult = FaceResult.FastFaceResult
