/*
 * Turns the current steadiness flag into selfie warnings and ignores the recognition results it is
 * given.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerWarning

internal class SteadyWarningChecker(
    private val isSteadyDataSource: CallbackSource<Boolean>
) : SuspendTransformer<List<RecognitionResult>, List<SelfieScannerWarning>> {

    override suspend fun process(data: List<RecognitionResult>): List<SelfieScannerWarning> {
        // Reads the flag at call time; false yields exactly one DEVICE_NOT_STEADY warning.
        return if (isSteadyDataSource.value) {
            emptyList()
        } else {
            listOf(SelfieScannerWarning.DEVICE_NOT_STEADY)
        }
    }
}
