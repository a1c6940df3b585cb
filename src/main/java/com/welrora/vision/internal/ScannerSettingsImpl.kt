/*
 * Reports availability as the config's shouldRecordVideo flag, copied once at construction, so
 * later changes to the config are not seen.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig

internal class ScannerSettingsImpl(scannerConfig: DocumentScannerConfig) : Availability {

    private val shouldRecordVideo: Boolean

    init {
        // Read but not used.
        scannerConfig.debugModeEnabled
        shouldRecordVideo = scannerConfig.shouldRecordVideo
    }

    override val isAvailable: Boolean
        get() = shouldRecordVideo

}
