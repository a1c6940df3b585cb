/*
 * Translates the generic scanner's step events and final outcomes into document scanner callback
 * calls. Internal ScannerError values are mapped onto the document-specific step error and error
 * enums, and values with no mapping throw IllegalArgumentException. The active flag is shared by
 * the terminal paths: the first success, whole-scan failure or rejected step clears it, and
 * guarded events after that are dropped. MRZ data from successful step results is cached and
 * attached to the final result. Warnings are gated per step: a coded step error turns them off,
 * and the next step change turns them back on.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.Try
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepError
import com.welrora.vision.document.DocumentScannerStepMetadata
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning

internal class DocumentScannerEventHandler(
    private val callback: DocumentScannerCallback,
    private val timestampProvider: TimestampProvider,
    private val locationProvider: LocationProvider
) : ScannerListener<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback> {
    /**
     * Latest non-null MRZ seen in a step result; it stays null if no step produced one, and the
     * final result then carries null.
     */
    private var mrzInfo: MrzInfo? = null
    private var active: Boolean = true
    /**
     * Cleared after a coded step error, so onError stops forwarding warnings until onStepChanged
     * runs again.
     */
    private var warningsEnabled: Boolean = true

    /**
     * Only the three step-level errors map to a step failure; any other value throws before the
     * callback is reached.
     */
    private fun notifyStepFailed(error: ScannerError) {
        callback.onStepFail(
            when (error) {
                ScannerError.TAKE_SNAPSHOT_NOT_ALLOWED ->
                    DocumentScannerStepError.TAKE_SNAPSHOT_NOT_ALLOWED
                ScannerError.MOVE_TO_NEXT_STEP_NOT_ALLOWED ->
                    DocumentScannerStepError.MOVE_TO_NEXT_STEP_NOT_ALLOWED
                ScannerError.RESET_CURRENT_STEP_NOT_ALLOWED ->
                    DocumentScannerStepError.RESET_CURRENT_STEP_NOT_ALLOWED
                ScannerError.RECORDING_FAILED, ScannerError.SCANNER_INTERRUPTED, ScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED,
                ScannerError.CONTENT_DISAPPEARED, ScannerError.MANUAL_MODE_NOT_ALLOWED,
                ScannerError.CAMERA_NOT_ACCESSIBLE, ScannerError.SCANNER_NOT_READY,
                ScannerError.TIMEOUT,
                ScannerError.CAMERA_PERMISSION_NOT_GRANTED,
                ScannerError.DOCUMENT_SCANNER_FAILED,
                ScannerError.CAMERA_NOT_CONFIGURED ->
                    throw IllegalArgumentException("${error.name} is not allowed for document scanner")
            }
        )
    }

    /**
     * Handles coded errors delivered through onError. Active is cleared before dispatch, so even a
     * step-level error routed here suppresses all later guarded events; TIMEOUT and camera
     * permission errors throw instead.
     */
    private fun handleStepRejection(error: ScannerError) {
        if (!active) return
        active = false
        when (error) {
            ScannerError.TAKE_SNAPSHOT_NOT_ALLOWED,
            ScannerError.MOVE_TO_NEXT_STEP_NOT_ALLOWED,
            ScannerError.RESET_CURRENT_STEP_NOT_ALLOWED -> notifyStepFailed(error)
            ScannerError.RECORDING_FAILED,
            ScannerError.SCANNER_INTERRUPTED,
            ScannerError.CAMERA_NOT_ACCESSIBLE,
            ScannerError.SCANNER_NOT_READY,
            ScannerError.DOCUMENT_SCANNER_FAILED,
            ScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED,
            ScannerError.CONTENT_DISAPPEARED,
            ScannerError.MANUAL_MODE_NOT_ALLOWED,
            ScannerError.CAMERA_NOT_CONFIGURED -> notifyFailed(error)
            ScannerError.CAMERA_PERMISSION_NOT_GRANTED,
            ScannerError.TIMEOUT ->
                throw IllegalArgumentException("${error.name} is not allowed for document scanner")
        }
    }

    /**
     * A null MRZ keeps the stored value, so an earlier step's MRZ survives later steps that have
     * none, while a newer non-null value replaces it.
     */
    private fun setMrzInfo(mrz: MrzInfo?) {
        mrz ?: return
        mrzInfo = mrz
    }

    /**
     * Several distinct internal errors collapse into UNKNOWN, so the callback cannot tell them
     * apart; step-level errors throw here.
     */
    private fun notifyFailed(error: ScannerError) {
        callback.onFail(
            when (error) {
                ScannerError.SCANNER_INTERRUPTED -> DocumentScannerError.SCANNER_INTERRUPTED
                ScannerError.TIMEOUT -> DocumentScannerError.TIMEOUT
                ScannerError.CAMERA_PERMISSION_NOT_GRANTED ->
                    DocumentScannerError.CAMERA_PERMISSION_NOT_GRANTED
                ScannerError.RECORDING_FAILED -> DocumentScannerError.RECORDING_FAILED
                ScannerError.DOCUMENT_SCANNER_FAILED, ScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED,
                ScannerError.CONTENT_DISAPPEARED, ScannerError.MANUAL_MODE_NOT_ALLOWED,
                ScannerError.CAMERA_NOT_ACCESSIBLE,
                ScannerError.CAMERA_NOT_CONFIGURED,
                ScannerError.SCANNER_NOT_READY -> DocumentScannerError.UNKNOWN
                ScannerError.TAKE_SNAPSHOT_NOT_ALLOWED,
                ScannerError.MOVE_TO_NEXT_STEP_NOT_ALLOWED,
                ScannerError.RESET_CURRENT_STEP_NOT_ALLOWED ->
                    throw IllegalArgumentException("${error.name} is not allowed for document scanner")
            }
        )
    }

    /**
     * Guarded by active so that only the first terminal outcome is delivered.
     */
    private fun notifySuccess(result: FileResult) {
        if (!active) return
        active = false
        callback.onSuccess(
            DocumentScannerResult(
                result.uri,
                mrzInfo
            )
        )
    }

    /**
     * Both flags must be set, so warnings are dropped silently after the scan ends or after a
     * coded step error.
     */
    private fun notifyWarnings(warnings: List<DocumentScannerStepWarning>) {
        if (!active || !warningsEnabled) return
        callback.onWarnings(warnings)
    }

    override fun onStepChanged(step: DocumentScannerStep) {
        if (!active) return
        callback.onStepUpdate(step)
        // Re-enables warnings for the new step after an earlier step error disabled them.
        warningsEnabled = true
    }

    override fun onStepResult(
        scanner: StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback>,
        result: Try<out StepResult>
    ) {
        if (!active) return
        when (result) {
            is Try.Failure ->
                when (val e = result.exception) {
                    is ScannerException.WarningException -> {
                        // Warnings from a step result go straight to the callback, so
                        // warningsEnabled is not consulted on this path.
                        callback.onWarnings(e.warnings as List<DocumentScannerStepWarning>)
                    }
                    is ScannerException.CodedException -> {
                        when (e.error) {
                            ScannerError.MOVE_TO_NEXT_STEP_NOT_ALLOWED ->
                                callback.onStepFail(DocumentScannerStepError.MOVE_TO_NEXT_STEP_NOT_ALLOWED)
                            ScannerError.RESET_CURRENT_STEP_NOT_ALLOWED ->
                                callback.onStepFail(DocumentScannerStepError.RESET_CURRENT_STEP_NOT_ALLOWED)
                            ScannerError.TAKE_SNAPSHOT_NOT_ALLOWED ->
                                callback.onStepFail(DocumentScannerStepError.TAKE_SNAPSHOT_NOT_ALLOWED)
                            ScannerError.TIMEOUT -> {
                                // a timeout ends the whole scan
                                callback.onFail(DocumentScannerError.TIMEOUT)
                                // Clearing active here drops every later step event and any
                                // success from onError.
                                active = false
                                warningsEnabled = false
                            }
                            else -> throw e
                        }
                        // Runs after each handled step error above, so a step failure also
                        // silences onError warnings until the next onStepChanged.
                        warningsEnabled = false
                    }
                    else -> throw e
                }
            is Try.Success -> {
                val res = result.value
                // The MRZ is stored before the controller check, so it is kept even when no step
                // success is reported.
                if (res is ScanResult.MrzResult) {
                    setMrzInfo(res.mrz)
                }
                // Without a step controller there is no step type for the metadata, so the step
                // success callback is skipped.
                val stepController = scanner.stepController ?: return
                callback.onStepSuccess(
                    DocumentScannerStepResult(
                        res.image,
                        DocumentScannerStepMetadata(
                            timestampProvider.currentTime,
                            locationProvider.latestLocation,
                            stepController.stepType.fileSide,
                            stepController.stepType.isAngled
                        )
                    )
                )
            }
        }
    }

    /**
     * Receives the final outcome. Only coded and warning exceptions are handled; any other failure
     * falls through the when and is ignored.
     */
    override fun onError(result: Try<out FileResult>) {
        when (result) {
            is Try.Failure ->
                when (val e = result.exception) {
                    is ScannerException.CodedException -> handleStepRejection(e.error)
                    is ScannerException.WarningException ->
                        notifyWarnings(e.warnings as List<DocumentScannerStepWarning>)
                }
            is Try.Success -> notifySuccess(result.value)
        }
    }
}
