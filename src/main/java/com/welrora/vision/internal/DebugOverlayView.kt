/*
 * Draws over the preview each detection from debugConsumer as a red box and the content detection
 * area as a green box. It calls the two providers on every draw, so it always uses their latest
 * values. Each detection is mapped from image to screen coordinates, then flipped horizontally
 * when the input is mirrored.
 */
package com.welrora.vision.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

@SuppressLint("ViewConstructor")
class DebugOverlayView(
    private val contentDetectionArea: () -> Rect,
    private val imageToScreenCoordsMatrix: () -> Matrix?,
    private val isInputMirrored: Boolean,
    var debugConsumer: DetectionStore?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colors = listOf(Color.RED, Color.GREEN)
    private val paints = colors.map {
        Paint().apply {
            color = it
            isAntiAlias = true
            strokeWidth = 5F
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val mirrorMatrix = Matrix()

    private fun scheduleRedraw(): Boolean {
        return postDelayed(Runnable { invalidate() }, 50)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Queuing an invalidate from inside onDraw keeps the view redrawing about every 50 ms,
        // around 20 frames a second, for as long as it draws.
        scheduleRedraw()

        if (isInputMirrored) {
            mirrorMatrix.setScale(-1f, 1f, canvas.width / 2f, canvas.height / 2f)
        }
        // When the matrix provider returns null, no detections are drawn, but the area still is.
        debugConsumer?.detections?.forEach { detection ->
            imageToScreenCoordsMatrix()?.let { imageToScreenMatrix ->
                canvas.drawRect(
                    detection.rectangleToRectF().also {
                        imageToScreenMatrix.mapRect(it)
                        mirrorMatrix.mapRect(it)
                    },
                    paints[0]
                )
            }
        }
        // Drawn as given, with no mapping or mirroring.
        canvas.drawRect(contentDetectionArea(), paints[1])
    }
}
