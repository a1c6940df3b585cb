/*
 * A View that erases its own pixels inside a rounded rectangle covering its full width and height,
 * leaving a see-through window over whatever lies beneath.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import de.lanrovo.ui.getPixels

class CutOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Computed once at construction and used for both corner axes, so the corners are circular.
     */
    private val cutOutRadius = getPixels(10).toFloat()
    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // CLEAR sets covered pixels to transparent instead of painting a colour, so the fill style
        // only marks the area to erase.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after super.onDraw, so the clear removes anything the base drawing produced.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cutOutRadius,
            cutOutRadius,
            transparentPaint
        )
    }
}
