/*
 * Selfie-specific metadata that passes its timestamp and optional location straight to the shared
 * base.
 */
package com.welrora.vision.selfie

import com.welrora.vision.ScannerMetadata
import java.util.Date

data class SelfieScannerMetadata(
    override val timestamp: Date,
    override val location: Pair<Double, Double>?
) : ScannerMetadata(
    timestamp = timestamp,
    location = location
)
