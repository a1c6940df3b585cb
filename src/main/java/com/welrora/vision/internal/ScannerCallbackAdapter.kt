/*
 * Adapts the generic scanner listener to the selfie callback, with active as a one-way latch: once
 * a failure or the success is reported, every later event is ignored. The first successful step
 * result is stored as the selfie with the current time and latest location. The final report
 * arrives through onError, whose success branch joins that selfie with the recording's URI.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.Try
import com.welrora.vision.ScannerImage
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerMetadata
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Tells the selfie scanner's [callback] of the scan: each step, the warnings of a frame, the first error (which ends the
 * scan) and, at its end, the selfie with the time and place it was taken and the scan's recording.
 */
internal class ScannerCallbackAdapter(
    private val callback: SelfieScannerCallback,
    private val timestampProvider: TimestampProvider,
    private val locationProvider: LocationProvider
) : ScannerListener<SelfieScannerStep, SelfieScannerConfig, SelfieScannerWarning> {

    private var active = true
    private var selfie: Pair<ScannerImage, SelfieScannerMetadata>? = null

    override fun onStepChanged(newStep: SelfieScannerStep) {
        if (active) callback.onStepUpdate(newStep)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStepResult(
        stepScanner: StepScanner<SelfieScannerStep, SelfieScannerConfig, SelfieScannerWarning>,
        result: Try<out StepResult>
    ) {
        if (!active) return
        when (result) {
            is Try.Success -> if (selfie == null) {
                // Later successes leave the stored selfie unchanged.
                selfie = result.value.image to SelfieScannerMetadata(timestampProvider.currentTime, locationProvider.latestLocation)
            }
            is Try.Failure -> when (val e = result.exception) {
                is ScannerException.WarningException -> callback.onWarnings(e.warnings as List<SelfieScannerWarning>)
                is ScannerException.CodedException -> fail(e.error)
                else -> fail(ScannerError.DOCUMENT_SCANNER_FAILED)
            }
        }
    }

    /**
     * A success without a stored selfie fails with SCANNER_NOT_READY; a failure without a coded
     * error fails with RECORDING_FAILED.
     */
    override fun onError(error: Try<out FileResult>) {
        if (!active) return
        when (error) {
            is Try.Success -> selfie?.let { (image, metadata) ->
                active = false
                callback.onSuccess(SelfieScannerResult(image, metadata, error.value.uri))
            } ?: fail(ScannerError.SCANNER_NOT_READY)
            is Try.Failure -> fail((error.exception as? ScannerException.CodedException)?.error ?: ScannerError.RECORDING_FAILED)
        }
    }

    /**
     * active is cleared first, so any event after this call, even one raised during onFail, is
     * ignored; errors with no selfie counterpart, such as CAMERA_NOT_ACCESSIBLE, become UNKNOWN.
     */
    private fun fail(error: ScannerError) {
        active = false
        callback.onFail(
            when (error) {
                ScannerError.TIMEOUT -> SelfieScannerError.TIMEOUT
                ScannerError.CONTENT_DISAPPEARED -> SelfieScannerError.FACE_DISAPPEARED
                ScannerError.CAMERA_PERMISSION_NOT_GRANTED -> SelfieScannerError.CAMERA_PERMISSION_NOT_GRANTED
                ScannerError.MANUAL_MODE_NOT_ALLOWED -> SelfieScannerError.MANUAL_SELFIE_NOT_ALLOWED
                ScannerError.RECORDING_FAILED -> SelfieScannerError.RECORDING_FAILED
                ScannerError.SCANNER_INTERRUPTED -> SelfieScannerError.SCANNER_INTERRUPTED
                ScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED -> SelfieScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED
                else -> SelfieScannerError.UNKNOWN
            }
        )
    }
}
