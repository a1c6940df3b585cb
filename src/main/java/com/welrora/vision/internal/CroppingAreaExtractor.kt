package com.welrora.vision.internal

/**
 * Extracts from the recognized face bounding box a cropping area for image post-processing.
 */
internal class CroppingAreaExtractor(
    private val scannerDetectionAreaProvider: ScannerSessionProvider
) : SuspendTransformer<FaceResult, Rectangle> {

    override suspend fun process(input: FaceResult): Rectangle {
        val detectionArea = scannerDetectionAreaProvider.session

        // The centre differences move the detection area towards the face. For example, face
        // centre x 300 and area centre x 200 give offsetX 100.
        val offsetX = input.faceBox.centerX - detectionArea.centerX
        val offsetY = input.faceBox.centerY - detectionArea.centerY

        return detectionArea.offset(offsetX, offsetY)
    }
}
