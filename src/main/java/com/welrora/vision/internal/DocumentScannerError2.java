package com.welrora.vision.internal;

/**
 * The scanner errors.
 *
 */
public enum DocumentScannerError2 {
    /**
     * Unknown error encountered during scanning.
     * */
    UNKNOWN,

    /**
     * The time limit for scanning has expired.
     * */
    TIMEOUT,

    /**
     * The content has disappeared unexpectedly.
     * */
    CONTENT_DISAPPEARED,

    /**
     * The camera permission required for scanning has not been granted.
     * */
    CAMERA_PERMISSION_NOT_GRANTED,

    /**
     * Manual mode is not allowed during scanning.
     * */
    MANUAL_MODE_NOT_ALLOWED,

    /**
     * There was a failure in recording media.
     * */
    RECORDING_FAILED,

    /**
     * The scanning process has been interrupted unexpectedly.
     * */
    SCANNER_INTERRUPTED,

    /**
     * Taking a snapshot is not allowed in the current scanner step mode.
     */
    TAKE_SNAPSHOT_NOT_ALLOWED,

    /**
     * Moving to the next step is not allowed in the current scanner step mode.
     */
    MOVE_TO_NEXT_NOT_ALLOWED,

    /**
     * Reset current scanner step is not allowed in the current scanner step mode.
     */
    RESET_CURRENT_STEP_NOT_ALLOWED,

    /**
     * The recognition models are not downloaded.
     * */
    RECOGNITION_MODELS_NOT_DOWNLOADED
}
