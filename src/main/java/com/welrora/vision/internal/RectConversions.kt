/*
 * Converts between Rectangle, Android Rect and RectF. The Rectangle and RectF conversions pass
 * through Rect, so float edges are truncated on the way.
 */
package com.welrora.vision.internal

import android.graphics.Rect
import android.graphics.RectF

internal fun Rectangle.rectangleToRect(): Rect =
    Rect(left, top, right, bottom)

internal fun Rect.rectToRectangle(): Rectangle =
    Rectangle(left, top, right, bottom)

/**
 * toInt truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2, which can shrink or shift
 * the rectangle.
 */
internal fun RectF.rectFToIntRect(): Rect =
    Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

internal fun Rect.rectToRectF(): RectF =
    RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

internal fun Rectangle.rectangleToRectF(): RectF =
    rectangleToRect().rectToRectF()

internal fun RectF.rectFToRectangle(): Rectangle =
    rectFToIntRect().rectToRectangle()
