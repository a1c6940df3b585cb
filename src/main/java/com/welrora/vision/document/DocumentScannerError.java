/*
 * Reasons a whole document scan can fail, from missing camera permission to timeout.
 */
package com.welrora.vision.document;

public enum DocumentScannerError {
    CAMERA_PERMISSION_NOT_GRANTED,
    RECORDING_FAILED,
    SCANNER_INTERRUPTED,
    UNKNOWN,

    TIMEOUT,
}
