package com.welrora.vision.selfie;

/**
 * The general errors that could be encountered during the selfie scanning process.
 */
public enum SelfieScannerError {
    /**
     * An unknown error occurred during the selfie scanning process.
     */
    UNKNOWN,

    /**
     * The scan process took too long and timed out.
     */
    TIMEOUT,

    /**
     * The face disappeared unexpectedly during the scan.
     */
    FACE_DISAPPEARED,

    /**
     * The application didn't have permission to access the camera.
     */
    CAMERA_PERMISSION_NOT_GRANTED,

    /**
     * Manual selfie capture is not allowed.
     */
    MANUAL_SELFIE_NOT_ALLOWED,

    /**
     * Recording of the scan failed.
     */
    RECORDING_FAILED,

    /**
     * The scan was interrupted unexpectedly.
     */
    SCANNER_INTERRUPTED,

    /**
     * Recognition models not downloaded.
     * */
    RECOGNITION_MODELS_NOT_DOWNLOADED
}
