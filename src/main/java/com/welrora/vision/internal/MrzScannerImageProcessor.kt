/*
 * Builds the step result for an MRZ hit. The frame is paired with the current session rectangle
 * and handed to the image creator. The created image is then wrapped with the recognized MRZ data.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.ScannerImage

internal class MrzScannerImageProcessor(
    private val detectionAreaProvider: ScannerSessionProvider,
    private val scannerImageCreator: SuspendTransformer<Pair<Image, Rectangle>, ScannerImage>,
) : SuspendTransformer<Pair<Image, RecognitionResult.MrzResult<MrzInfo>>, StepResult> {
    override suspend fun process(input: Pair<Image, RecognitionResult.MrzResult<MrzInfo>>): StepResult =
        scannerImageCreator.process(input.first to detectionAreaProvider.session)
            .let { ScanResult.MrzResult(it, input.second.mrz) }
}
