/*
 * Runs ML Kit text recognition on a frame and hands the recognized text to a caller-supplied
 * function that builds the MRZ recognition results. ML Kit's Task callbacks are bridged into a
 * suspending call.
 */
package com.welrora.vision.internal

import android.graphics.Rect
import com.welrora.vision.document.DocumentScannerStepWarning
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

internal class MlKitTextRecognizer(
    val detector: TextRecognizer = TextRecognition.getClient()
) : BaseMrzDetector() {
    /**
     * Releases the ML Kit recognizer; the instance must not be used after this call.
     */
    override fun close() {
        detector.close()
    }

    /**
     * Exactly one of the success, failure or cancel listeners fires for the Task, so the
     * continuation is resumed once.
     */
    override suspend fun detectMrzWith(
        frame: MlKitFrame,
        function: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult> =
        suspendCancellableCoroutine { continuation ->
            detector.process(frame.toInputImage())
                .addOnSuccessListener {
                    // The function always receives a single-element list built from the whole
                    // recognized Text.
                    continuation.resumeWith(Result.success(function(it.toTextResults())))
                }.addOnFailureListener {
                    continuation.resumeWith(
                        Result.failure(
                            if (it is MlKitException && it.errorCode == MlKitException.UNAVAILABLE) {
                                // An UNAVAILABLE error is reported as a scanner warning that the
                                // recognition models are not downloaded, not as a plain failure.
                                // Any other exception is passed through unchanged.
                                ScannerException.WarningException(
                                    listOf(DocumentScannerStepWarning.RECOGNITION_MODELS_NOT_DOWNLOADED)
                                )
                            } else {
                                it
                            }
                        )
                    )
                }.addOnCanceledListener {
                    // A cancelled Task resumes with CancellationException, so the awaiting
                    // coroutine ends as cancelled.
                    continuation.resumeWith(Result.failure(CancellationException()))
                }
        }

    private fun Text.toTextResults() = listOf(
        RecognitionResult.TextResult(text = text, textEntities = textBlocks.map {
            // A text block with no bounding box gets an all-zero Rectangle, so every block still
            // has a box.
            it.text to (it.boundingBox?.let(Rect::rectToRectangle) ?: Rectangle(0, 0, 0, 0))
        })
    )
}
