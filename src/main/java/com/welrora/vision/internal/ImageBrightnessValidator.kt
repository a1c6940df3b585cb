/*
 * Flags frames that are too dark. It samples bytes of the first image plane that fall inside the
 * current session rectangle and keeps a running average of them. If that average ends below 63, it
 * throws a warning exception.
 */
package com.welrora.vision.internal

import android.media.Image
import android.util.Size
import com.welrora.vision.document.DocumentScannerStepWarning

class ImageBrightnessValidator(
    private val imageSize: Size,
    private val detectionAreaProvider: ScannerSessionProvider,
) : SuspendConsumer<Image> {

    override suspend fun accept(image: Image) {
        if (image.planes.isEmpty()) return
        val detectionArea = detectionAreaProvider.session
        val buffer = image.planes[0].buffer
        val initPosition = buffer.position()
        // Each sample halves the gap to the running value, so later samples weigh more. For
        // example, 127 then 0 gives 63, and a second 0 gives 31.
        var brightness = 127
        try {
            // Samples every 1000th byte of the first plane inside the detection area
            for (i in 1000 until buffer.limit() step 1000) {
                if (!isPixelInArea(i, imageSize, detectionArea)) continue
                brightness = (brightness + buffer.get(i).toUByte().toInt()) / 2
            }
            // If no sample falls inside the area, the value stays at 127 and the frame passes.
            if (brightness < 63) throw ScannerException.WarningException(listOf(DocumentScannerStepWarning.DOCUMENT_TOO_DARK))
        } finally {
            // The read position is put back so later readers of the same plane start where they
            // expect.
            buffer.position(initPosition)
        }
    }

    private fun isPixelInArea(pixelOffset: Int, imageSize: Size, area: Rectangle): Boolean {
        // Offsets are read as row-major with one byte per pixel. For example, offset 2500 at width
        // 1000 is row 2, column 500.
        val pixelRow = pixelOffset / imageSize.width
        val pixelColumn = pixelOffset % imageSize.width

        // The comparisons are strict, so pixels on the rectangle's edges are never sampled.
        return pixelRow < area.bottom && pixelRow > area.top && pixelColumn > area.left && pixelColumn < area.right
    }
}
