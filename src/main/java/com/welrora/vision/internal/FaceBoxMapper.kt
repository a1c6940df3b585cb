/*
 * Exposes the selfie data source's config and turns its face detection area into a Rectangle by
 * mapping it through the inverse of the current image-to-screen matrix.
 */
package com.welrora.vision.internal

import android.graphics.Matrix

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource

internal class FaceBoxMapper(
    private val dataSource: SelfieScannerDataSource,
    private val imageToScreenCoordsMatrix: () -> Matrix
) : ConfigurableScanner<SelfieScannerConfig> {

    override val config: SelfieScannerConfig
        get() = dataSource.config

    /**
     * Reused buffer that is overwritten with the inverse matrix on every session read.
     */
    private val screenMatrix = Matrix()

    override val session: Rectangle
        get() = dataSource.faceDetectionArea
            .rectToRectF()
            .also { rectF ->
                imageToScreenCoordsMatrix().invert(screenMatrix)
                screenMatrix.mapRect(rectF)
            }
            .rectFToIntRect()
            .rectToRectangle()
}
