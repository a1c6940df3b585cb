/*
 * Scales a rectangle so it covers a destination rectangle while keeping its aspect ratio; the
 * matrix scales about the origin and does not translate.
 */
package com.welrora.vision.internal

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

fun Rect.centerCrop(
    dstRect: Rect,
    transformMatrix: Matrix = centerCropMatrix(dstRect),
): Rect {
    val croppedRect = RectF()
    transformMatrix.mapRect(croppedRect, RectF(this))
    return croppedRect.rectFToIntRect()
}

fun Rect.centerCropMatrix(dstRect: Rect): Matrix {
    val matrix = Matrix()
    val scaleY = dstRect.height().toFloat() / this.height()
    val scaleX = dstRect.width().toFloat() / this.width()
    // The larger ratio wins so both sides reach the destination: a 100x200 source and a 50x50
    // destination give scaleY 0.25, scaleX 0.5 and scale 0.5, so the result is 50x100.
    val scale = scaleY.coerceAtLeast(scaleX)
    matrix.setScale(scale, scale)
    return matrix
}
