/*
 * Converts each camera Image to a frame, runs the fast selfie detector on it, sends only the face
 * boxes to the optional listener and returns the full results.
 */
package com.welrora.vision.internal

import android.media.Image

internal class FaceDetectionProcessor(
    private val listener: SuspendConsumer<List<Rectangle>>?,
    private val faceDetectorFast: SelfieFrameDetector,
    private val imageConverter: ImageConverter,
) : SuspendTransformer<Image, List<FaceResult>?> {
    override suspend fun process(
        input: Image
    ): List<FaceResult>? {
        val frame = imageConverter.toFrame(input)
        val results = faceDetectorFast.detect(frame)
        // Awaited before returning, so a slow listener delays the results.
        listener?.accept(results.map { it.faceBox })
        return results
    }
}
