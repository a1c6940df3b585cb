/*
 * Runs ML Kit barcode scanning on a frame and hands the results back as recognition results.
 * detectMrzWith turns the scan task into a suspending call, converts each barcode to a text result
 * with convertBarcodes, then passes that list through the caller's transform. close releases the
 * scanner.
 */
package com.welrora.vision.internal

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An implementation of step that uses the ML Kit Barcode API.
 * @see com.google.mlkit.vision.barcode.BarcodeScanner.
 */
internal class BarcodeScannerStep(
    val detector: BarcodeScanner = BarcodeScanning.getClient()
) : BaseMrzDetector() {

    /**
     * Closes the scanner whether it was passed in or created by default, so a scanner shared with
     * other code is closed as well.
     */
    override fun close() {
        detector.close()
    }

    override suspend fun detectMrzWith(
        frame: MlKitFrame,
        transform: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult> {
        // Suspends until the task calls one of its three listeners; each listener resumes the
        // continuation with the results, a mapped error or a cancellation.
        return suspendCancellableCoroutine { continuation ->
            detector.process(frame.toInputImage())
                .addOnSuccessListener { text ->
                    continuation.resume(transform(convertBarcodes(text)))
                }
                .addOnFailureListener { e ->
                    // processing errors
                    val ex = when {
                        // An MlKitException with error code 14 is reported as
                        // ModelsNotDownloadedException; any other failure is passed on unchanged.
                        e is MlKitException && e.errorCode == 14 -> {
                            ScannerException.ModelsNotDownloadedException
                        }
                        else -> e
                    }
                    continuation.resumeWithException(ex)
                }
                .addOnCanceledListener {
                    // A cancelled scan task reaches the caller as a CancellationException.
                    continuation.resumeWithException(CancellationException())
                }
        }
    }

    private fun convertBarcodes(barcodes: List<Barcode>): List<RecognitionResult.TextResult> {
        return barcodes.mapNotNull { barcode ->
            val barcodeText = barcode.rawValue
            val barcodeBox = barcode.boundingBox

            // Barcodes missing either the raw value or the bounding box are dropped, so the list
            // can be shorter than the input or empty. Each kept barcode gives one entity pairing
            // its whole text with its box.
            if (barcodeText != null && barcodeBox != null) {
                RecognitionResult.TextResult(
                    text = barcodeText,
                    textEntities = listOf(barcodeText to barcodeBox.rectToRectangle())
                )
            } else {
                null
            }
        }
    }

}
