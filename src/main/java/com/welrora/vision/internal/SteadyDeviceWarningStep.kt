/*
 * Turns each batch of recognition results into warnings using only the latest steadiness flag; the
 * results are never read, so an empty list gets the same answer.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStepWarning

internal class SteadyDeviceWarningStep(
    private val isSteadyDataSource : CallbackSource<Boolean>
) : SuspendTransformer<List<RecognitionResult>, List<DocumentScannerStepWarning>> {
    override suspend fun process(
        data: List<RecognitionResult>
    ): List<DocumentScannerStepWarning> = when{
        isSteadyDataSource.value -> emptyList()
        else -> listOf(DocumentScannerStepWarning.DEVICE_NOT_STEADY)
    }
}
