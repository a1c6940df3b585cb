/*
 * Warnings a scan step can report: dark document, unsteady device, models not downloaded.
 */
package com.welrora.vision.document;

public enum DocumentScannerStepWarning {
    DOCUMENT_TOO_DARK,

    DEVICE_NOT_STEADY,

    RECOGNITION_MODELS_NOT_DOWNLOADED,

}
