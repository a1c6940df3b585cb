package com.welrora.vision.document

import com.welrora.core.DocumentType

/**
 * How the document scanner runs: the document it scans, how strictly it checks the MRZ, and
 * whether it records video and draws its debug overlay.
 */
data class DocumentScannerConfig(
    val documentType: DocumentType,
    val usePortraitDocumentAutoCapture: Boolean = false,
    val isGuidedScanEnabled: Boolean = false,
    val mrzValidationPolicy: MrzValidationPolicy = MrzValidationPolicy.NORMAL,
    val shouldRecordVideo: Boolean = false,
    val debugModeEnabled: Boolean = false,
)
