/*
 * Supplies the document scanner with its detection area and config, both read fresh from the data
 * source on each access. The area is mapped through the inverse of the supplied image-to-screen
 * matrix and rounded to integer bounds.
 */
package com.welrora.vision.internal

import android.graphics.Matrix
import android.graphics.RectF
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerDataSource

internal class DocumentDetectionAreaProvider(
    private val dataSource: DocumentScannerDataSource,
    private val imageToScreenCoordsMatrix: () -> Matrix
) : ConfigurableScanner<DocumentScannerConfig> {
    private val screenMatrix = Matrix()
    override val session: Rectangle
        get() = dataSource.documentDetectionArea
            .rectToRectF()
            .apply {
                imageToScreenCoordsMatrix().invert(screenMatrix)
                screenMatrix.mapRect(this)
            }
            .rectFToIntRect()
            .rectToRectangle()

    override val config: DocumentScannerConfig
        get() = dataSource.config
}
