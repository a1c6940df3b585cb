/*
 * Gives a closed set of scanner failure kinds as singleton throwables, so callers can throw them
 * and match them exhaustively. None passes a message.
 */
package com.welrora.vision.internal

internal sealed class ScannerFailure(message: String? = null): Throwable(message) {
    object CameraNotFound : ScannerFailure()
    object CaptureSessionConfigureFailed : ScannerFailure()
    object CameraOpenFailed : ScannerFailure()
    object MissingOutputFile : ScannerFailure()
    object NoMatchingCamera : ScannerFailure()
    object OutputSizeUnavailable : ScannerFailure()
    object LogicFailure : ScannerFailure()
}
