/*
 * Reports availability straight from the selfie config's video-recording flag, which is read once
 * when the object is built.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig

class RecordingSettingsImpl internal constructor(config: SelfieScannerConfig) : Availability {
    private val debug = config.debugModeEnabled
    private val recordVideo = config.shouldRecordVideo

    override val isAvailable: Boolean
        get() = recordVideo
}
