/*
 * Bundles the captured selfie image, its metadata and an optional video URI.
 */
package com.welrora.vision.selfie

import com.welrora.vision.ScannerImage
import java.net.URI

data class SelfieScannerResult(
    val image: ScannerImage,
    val metadata: SelfieScannerMetadata,
    val videoUrl: URI?
)
